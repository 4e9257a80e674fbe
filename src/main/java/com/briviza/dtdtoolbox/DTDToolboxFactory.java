package com.briviza.dtdtoolbox;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * ---------------------
 * <p>
 * Singleton Factory to get access to Check API and Version Change API
 * Instantiation relation with Spring
 * </p>
 * ---------------------
 */
public final class DTDToolboxFactory {

	private static final String[] FILES = new String[]{"application-context.xml"};
	
	private static ApplicationContext context = null;
	
	private DTDToolboxFactory() {
		
	}


	public static IDTDToolbox getDTDToolboxInstance() {

		// The context is built on the first call only and then reused. Each call asks it for the
		// "dtdtoolbox" bean, whose scope the XML file defines.
		if (context==null) {
			context = new ClassPathXmlApplicationContext(FILES);
		}
		return (IDTDToolbox) context.getBean("dtdtoolbox");
	}

}
