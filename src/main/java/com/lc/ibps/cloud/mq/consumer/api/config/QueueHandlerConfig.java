/*
 * Collects every bean that implements the message or command handler interface from the Spring
 * context. It exposes each set twice, once as a map keyed by bean name and once as a list.
 * Importing AppUtil makes the same container fill AppUtil's static context.
 */
package com.lc.ibps.cloud.mq.consumer.api.config;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.cloud.mq.consumer.api.handler.ICommandQueueHandler;
import com.lc.ibps.cloud.mq.consumer.api.handler.IMessageQueueHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

/**
 * 
 * <pre> 
 * 构建描述：队列处理器配置
 * </pre>
 */
@Configuration
@Import(AppUtil.class)
@SuppressWarnings("rawtypes")
public class QueueHandlerConfig {

	/** 消息处理器Map */
	@Bean
	public Map<String, IMessageQueueHandler> messageQueueHandlers(ApplicationContext context) {
		return context.getBeansOfType(IMessageQueueHandler.class);
	}

	/** 消息处理器List */
	@Bean
	public List<IMessageQueueHandler> messageHandlerList(ApplicationContext context) {
		// Inside a @Configuration class this call is proxied, so it returns the already registered
		// map bean instead of running the lookup again.
		return new ArrayList<>(messageQueueHandlers(context).values());
	}

	/** 命令处理器Map */
	@Bean
	public Map<String, ICommandQueueHandler> commandQueueHandlers(ApplicationContext context) {
		return context.getBeansOfType(ICommandQueueHandler.class);
	}

	/** 命令处理器List */
	@Bean
	public List<ICommandQueueHandler> commandHandlerList(ApplicationContext context) {
		return new ArrayList<>(commandQueueHandlers(context).values());
	}
}
