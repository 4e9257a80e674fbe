package com.briviza.dtdtoolbox.commons.logger;

import com.briviza.dtdtoolbox.commons.configuration.Configuration;

import java.util.logging.Logger;

/**
 * Logger of DTD Toolbox, on java.util.logging; trace writes only while trace is activated.
 */
public class DTDToolboxLogger {

	private static final Logger LOGGER = Logger.getLogger("com.briviza.dtdtoolbox");

	public void info(String aMessage) {
		LOGGER.info(aMessage);
	}

	public void warning(String aMessage) {
		LOGGER.warning(aMessage);
	}

	public void trace(String aMessage) {
		if (Configuration.getInstance().isActivateTrace()) {
			LOGGER.info(aMessage);
		}
	}
}
