package com.lc.ibps.cloud.mq.consumer.api.handler;

/**
 * 
 * <pre> 
 * 构建描述：消息队列处理器
 * </pre>
 */
public interface IMessageQueueHandler<T> {
	/** 处理的消息类型 */
	String getMessageType();

	/** 处理消息 */
	void send(T message);
}
