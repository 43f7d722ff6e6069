/*
 * Checks the static lookup in BeanFactoryUtil against a Spring context set through
 * setApplicationContext. A registered singleton comes back by name, a blank name raises
 * IllegalArgumentException, and a null context raises IllegalStateException. The context is
 * static, so each test sets its own.
 */
package com.dev.util;

import static org.junit.Assert.*;

import org.junit.Test;
import org.springframework.context.support.GenericApplicationContext;

public class BeanFactoryUtilTest {

	@Test
	public void returnsBeanFromContext() {
		GenericApplicationContext ctx = new GenericApplicationContext();
		ctx.getBeanFactory().registerSingleton("greeting", "hello");
		// A GenericApplicationContext must be refreshed before beans can be fetched from it.
		ctx.refresh();
		BeanFactoryUtil.setApplicationContext(ctx);
		assertEquals("hello", BeanFactoryUtil.getBean("greeting"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void blankNameThrows() {
		BeanFactoryUtil.setApplicationContext(new GenericApplicationContext());
		BeanFactoryUtil.getBean(" ");
	}

	@Test(expected = IllegalStateException.class)
	public void missingContextThrows() {
		BeanFactoryUtil.setApplicationContext(null);
		BeanFactoryUtil.getBean("greeting");
	}
}
