/*
 * Queue message envelope: a message type and a command type, which the handler utilities match on,
 * plus a payload of any type.
 */
package com.lc.ibps.cloud.mq.core.model;

/**
 * 
 * <pre> 
 * 构建描述：队列消息
 * </pre>
 */
public class Message<T> {
	private String messageType;
	private String commandType;
	private T data;

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getCommandType() {
		return commandType;
	}

	public void setCommandType(String commandType) {
		this.commandType = commandType;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
