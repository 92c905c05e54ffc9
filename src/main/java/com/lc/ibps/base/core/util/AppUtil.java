/*
 * Holds the container's application context in a static field so that code without injection can
 * fetch beans by name.
 */
package com.lc.ibps.base.core.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 
 * <pre> 
 * 构建描述：应用上下文工具类
 * </pre>
 */
public class AppUtil implements ApplicationContextAware {
	private static ApplicationContext context;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) {
		context = applicationContext;
	}

	/** 按名称获取Bean */
	public static Object getBean(String beanId) {
		// Works only after Spring has called setApplicationContext; before that, context is null.
		return context.getBean(beanId);
	}
}
