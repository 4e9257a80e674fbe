/*
 * Every getter and setter forwards to the Configuration singleton, so all instances of this class
 * read and write the same settings.
 */
package com.briviza.dtdtoolbox.configuration;

import com.briviza.dtdtoolbox.commons.configuration.Configuration;

import java.io.File;

public class DTDToolboxConfiguration implements IDTDToolboxConfiguration {

	@Override
	public boolean isActivateTrace() {
		return Configuration.getInstance().isActivateTrace();
	}

	@Override
	public void setActivateTrace(boolean activateTrace) {
		Configuration.getInstance().setActivateTrace(activateTrace);
	}

	@Override
	public String getPrefixTemporaryFile() {
		return Configuration.getInstance().getPrefixTemporaryFile();
	}

	@Override
	public void setPrefixTemporaryFile(String prefixTemporaryFile) {
		Configuration.getInstance().setPrefixTemporaryFile(prefixTemporaryFile);
	}

	@Override
	public String toString() {
		// Produces {ACTIVATE_TRACE=...,TEMP_DIR=...}, reading the singleton's current values on
		// each call.
		StringBuffer buffer = new StringBuffer();
		buffer.append("{");
		buffer.append("ACTIVATE_TRACE=" + Configuration.getInstance().isActivateTrace());buffer.append(",");
		buffer.append("TEMP_DIR=" + Configuration.getInstance().getPrefixTemporaryFile());
		buffer.append("}");
		return buffer.toString();
	}
	
	/**
	 * Loads settings into the shared singleton; this method is not on the interface, so callers
	 * need the concrete type.
	 */
	public void initPropertiesFromFile(File confFile) {
		 Configuration.getInstance().initPropertiesFromFile(confFile);
	}
}
