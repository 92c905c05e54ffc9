/*
 * Routes a message to the command queue handler chosen by its command type. The handler map is the
 * application bean named commandQueueHandlers, unless the caller passes its own map. The lookup
 * key is the lowercased command type with the suffix CommandQueueHandler. A null message, a null
 * type or an unmatched key is only logged as a warning, while a handler failure is rethrown
 * wrapped in BaseException.
 */
package com.lc.ibps.cloud.mq.consumer.api.utils;

import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.cloud.mq.consumer.api.handler.ICommandQueueHandler;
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
public class CommandHandlerUtil {
	private static Logger logger = LoggerFactory.getLogger(CommandHandlerUtil.class);
	
	/**
	 * 获取命令处理器
	 * @return
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static Map<String, ICommandQueueHandler<Message<?>>> getCommandQueueHandlers(){
		return (Map) AppUtil.getBean("commandQueueHandlers");
	}
	
	/**
	 * 获取新的处理器List列表
	 * @return
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static List<ICommandQueueHandler<Message<?>>> getHanlerList(){
		// Reads a separate bean, commandHandlerList, which neither handle overload uses.
		return (List) AppUtil.getBean("commandHandlerList");
	}
	
	/**
	 * 消息处理
	 * @param message
	 */
	public static void handle(Message<?> message) {
		handle(message, getCommandQueueHandlers());
	}
	
	/**
	 * 消息处理
	 * @param message
	 * @param commandQueueHandlers
	 */
	public static void handle(Message<?> message, Map<String, ICommandQueueHandler<Message<?>>> commandQueueHandlers) {
		// Returns before the key is built, so toLowerCase is never called on a null type.
		if(null == message || null == message.getCommandType()){
			logger.warn("message or handler type is null.");
			return;
		}
		
		// 1、获得消息类型
		String handlerKey = message.getCommandType().toLowerCase() + "CommandQueueHandler";
		
		// 2、获得对应的处理器
		ICommandQueueHandler<Message<?>> commandQueueHandler = commandQueueHandlers.get(handlerKey);
		if(null != commandQueueHandler){
			if(logger.isDebugEnabled()){
				logger.debug("Message handler of {} for {}.", commandQueueHandler.getCommandType(), message);
			}
			try {
				commandQueueHandler.send(message);
			} catch (Exception e) {
				// Any exception from send, checked ones included, reaches the caller as
				// BaseException.
				throw new BaseException(e);
			}
		}else{
			logger.warn("the handler type of {} is null.", message.getCommandType());
		}
	}
}
