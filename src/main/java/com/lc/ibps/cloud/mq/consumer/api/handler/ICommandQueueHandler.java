package com.lc.ibps.cloud.mq.consumer.api.handler;

/**
 * 
 * <pre> 
 * 构建描述：命令队列处理器
 * </pre>
 */
public interface ICommandQueueHandler<T> {
	/** 处理的命令类型 */
	String getCommandType();

	/** 处理命令 */
	void send(T message) throws Exception;
}
