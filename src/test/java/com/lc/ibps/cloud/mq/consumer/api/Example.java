/*
 * Runnable demo that registers itself as the handler for type "mail" and starts a context with the
 * handler config. It then passes each program argument of the form type=data to
 * MessageHandlerUtil.
 */
package com.lc.ibps.cloud.mq.consumer.api;

import com.lc.ibps.cloud.mq.consumer.api.config.QueueHandlerConfig;
import com.lc.ibps.cloud.mq.consumer.api.handler.IMessageQueueHandler;
import com.lc.ibps.cloud.mq.consumer.api.utils.MessageHandlerUtil;
import com.lc.ibps.cloud.mq.core.model.Message;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * 
 * <pre> 
 * 构建描述：消息处理示例
 * </pre>
 */
public class Example implements IMessageQueueHandler<Message<?>> {

	@Override
	public String getMessageType() {
		return "mail";
	}

	@Override
	public void send(Message<?> message) {
		System.out.println("mail: " + message.getData());
	}

	public static void main(String[] args) {
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
		context.register(QueueHandlerConfig.class);
		context.registerBean("mailMessageQueueHandler", Example.class);
		// Refresh must come after both registrations so that the handler config's lookups see this
		// bean.
		context.refresh();
		for (String arg : args) {
			// A limit of 2 splits only at the first '=': "mail=a=b" gives type "mail" and data
			// "a=b".
			String[] pair = arg.split("=", 2);
			Message<String> message = new Message<>();
			message.setMessageType(pair[0]);
			message.setData(pair[1]);
			MessageHandlerUtil.handle(message);
		}
		context.close();
	}
}
