/*
 * Tests MessageHandlerUtil and CommandHandlerUtil against a context holding one message handler
 * and one command handler, both for type "mail". Both handlers inherit from Handler, which records
 * each message in a static list, or throws one fixed exception when the data is null. The tests
 * check dispatch regardless of case, silent skipping of null or unmatched input, and how each
 * utility passes handler failures on.
 */
package com.lc.ibps.cloud.mq.consumer.api.utils;

import static org.junit.Assert.*;

import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.cloud.mq.consumer.api.config.QueueHandlerConfig;
import com.lc.ibps.cloud.mq.consumer.api.handler.ICommandQueueHandler;
import com.lc.ibps.cloud.mq.consumer.api.handler.IMessageQueueHandler;
import com.lc.ibps.cloud.mq.core.model.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class HandlerUtilTest {
	/**
	 * A single shared instance, so the tests can assert that the very same object comes back.
	 */
	private static final RuntimeException FAILURE = new IllegalStateException();
	/**
	 * Shared by every handler instance and cleared before each test.
	 */
	private static final List<Message<?>> received = new ArrayList<>();
	private static AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();

	public static class Handler {
		public void send(Message<?> message) {
			if (null == message.getData()) {
				throw FAILURE;
			}
			received.add(message);
		}
	}

	public static class MailMessageHandler extends Handler implements IMessageQueueHandler<Message<?>> {
		public String getMessageType() {
			return "mail";
		}
	}

	public static class MailCommandHandler extends Handler implements ICommandQueueHandler<Message<?>> {
		public String getCommandType() {
			return "mail";
		}
	}

	private static Message<String> message(String type, String data) {
		Message<String> message = new Message<>();
		message.setMessageType(type);
		// Both types are set so that the same message works with either utility.
		message.setCommandType(type);
		message.setData(data);
		return message;
	}

	@BeforeClass
	public static void start() {
		context.register(QueueHandlerConfig.class);
		context.registerBean("mailMessageQueueHandler", MailMessageHandler.class);
		context.registerBean("mailCommandQueueHandler", MailCommandHandler.class);
		// Built once for all tests; each utility's handler list is expected to hold just its one
		// bean here.
		context.refresh();
	}

	@Before
	public void clear() {
		received.clear();
	}

	@Test
	public void dispatchesToTheHandlerOfTheTypeInAnyCase() {
		Message<String> lower = message("mail", "a");
		Message<String> upper = message("MAIL", "b");
		MessageHandlerUtil.handle(lower);
		// Upper-case "MAIL" is still expected to reach the "mail" command handler.
		CommandHandlerUtil.handle(upper);
		assertEquals(Arrays.asList(lower, upper), received);
		assertEquals(Arrays.asList(context.getBean("mailMessageQueueHandler")), MessageHandlerUtil.getHanlerList());
		assertEquals(Arrays.asList(context.getBean("mailCommandQueueHandler")), CommandHandlerUtil.getHanlerList());
	}

	@Test
	public void skipsNullMessageNullTypeAndUnknownType() {
		for (Message<String> message : Arrays.asList(null, message(null, "x"), message("sms", "x"))) {
			MessageHandlerUtil.handle(message);
			CommandHandlerUtil.handle(message);
		}
		assertTrue(received.isEmpty());
	}

	@Test
	public void messageErrorPassesAsItIsAndCommandErrorIsWrapped() {
		assertSame(FAILURE, assertThrows(IllegalStateException.class, () -> MessageHandlerUtil.handle(message("mail", null))));
		// Command failures are expected to be wrapped in BaseException, with the handler's
		// exception as the cause.
		assertSame(FAILURE, assertThrows(BaseException.class, () -> CommandHandlerUtil.handle(message("mail", null))).getCause());
	}
}
