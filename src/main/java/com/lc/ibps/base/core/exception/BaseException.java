/*
 * Unchecked exception that wraps another throwable as its cause.
 */
package com.lc.ibps.base.core.exception;

/**
 * 
 * <pre> 
 * 构建描述：基础异常
 * </pre>
 */
public class BaseException extends RuntimeException {
	public BaseException(Throwable cause) {
		super(cause);
	}
}
