/*
 * Routes a message to the message queue handler chosen by its message type. The handler map is the
 * application bean named messageQueueHandlers, unless the caller passes one. The key is the
 * lowercased type with the suffix MessageQueueHandler. Null input or an unmatched key is logged
 * and skipped.
 */
package com.lc.ibps.cloud.mq.consumer.api.utils;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.cloud.mq.consumer.api.handler.IMessageQueueHandler;
import com.lc.ibps.cloud.mq.core.model.Message;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * <pre> 
 * 构建描述：消息处理工具类
 * </pre>
 */
public class MessageHandlerUtil {
	private static Logger logger = LoggerFactory.getLogger(MessageHandlerUtil.class);
	
	/**
	 * 获取消息处理器
	 * @return
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static Map<String, IMessageQueueHandler<Message<?>>> getMessageQueueHandlers(){
		return (Map) AppUtil.getBean("messageQueueHandlers");
	}
	
	/**
	 * 获取新的处理器List列表
	 * @return
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static List<IMessageQueueHandler<Message<?>>> getHanlerList(){
		// Reads the bean messageHandlerList, which neither handle overload uses.
		return (List) AppUtil.getBean("messageHandlerList");
	}
	
	/**
	 * 消息处理
	 * @param message
	 */
	public static void handle(Message<?> message) {
		handle(message, getMessageQueueHandlers());
	}
	
	/**
	 * 消息处理
	 * @param message
	 * @param messageQueueHandlers
	 */
	public static void handle(Message<?> message, Map<String, IMessageQueueHandler<Message<?>>> messageQueueHandlers) {
		if(null == message || null == message.getMessageType()){
			logger.warn("message or handler type is null.");
			return;
		}
		
		// 1、获得消息类型
		String handlerKey = message.getMessageType().toLowerCase() + "MessageQueueHandler";
		
		// 2、获得对应的处理器
		IMessageQueueHandler<Message<?>> messageQueueHandler = messageQueueHandlers.get(handlerKey);
		
		if(null != messageQueueHandler){
			if(logger.isDebugEnabled()){
				logger.debug("Message handler of {} for {}.", messageQueueHandler.getMessageType(), message);
			}
			// Nothing is caught here, so a runtime exception from send reaches the caller
			// unwrapped.
			messageQueueHandler.send(message);
		}else{
			logger.warn("the handler type of {} is null.", message.getMessageType());
		}
	}
}
