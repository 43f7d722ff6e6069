/*
 * Static gateway to a Spring ApplicationContext: setApplicationContext must run first, or getBean
 * throws IllegalStateException.
 */
package com.dev.util;

import org.springframework.context.ApplicationContext;

public class BeanFactoryUtil {
	private static ApplicationContext ctx;
	
	public static void setApplicationContext(ApplicationContext _ctx){
		ctx = _ctx;
	}
	
	public static Object getBean(String beanName){
		if(ctx == null)
			throw new IllegalStateException("ApplicationContext\u672a\u521d\u59cb\u5316!");
		// Only a non-null name made of whitespace is rejected here; other names go straight to the
		// context.
		if(beanName != null && beanName.trim().length() == 0)
			throw new IllegalArgumentException("\u53c2\u6570\u975e\u6cd5\uff01beanName\u4e0d\u80fd\u4e3a\u7a7a\uff01");
		return ctx.getBean(beanName);
	}
}
