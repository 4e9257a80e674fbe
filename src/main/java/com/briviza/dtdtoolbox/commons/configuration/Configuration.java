/*
 * Keeps one process-wide set of settings in a single instance created when the class loads:
 * whether trace messages are written, and the temporary-file prefix, which starts as the JVM's
 * java.io.tmpdir. initPropertiesFromFile overwrites them from a properties file.
 * DTDToolboxLogger.trace reads the trace flag on every call, so a change applies to all later
 * traces.
 */
package com.briviza.dtdtoolbox.commons.configuration;

import com.briviza.dtdtoolbox.commons.logger.DTDToolboxLogger;
import com.briviza.dtdtoolbox.configuration.DTDToolboxConfiguration;
import com.briviza.dtdtoolbox.dtdchange.io.FileAction;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

/**
 * Settings shared by every run of DTD Toolbox.
 */
public final class Configuration {

	private static final Configuration INSTANCE = new Configuration();

	private boolean activateTrace = false;
	private String prefixTemporaryFile = System.getProperty("java.io.tmpdir");

	private Configuration() {
	}

	public static Configuration getInstance() {
		return INSTANCE;
	}

	public boolean isActivateTrace() {
		return activateTrace;
	}

	public void setActivateTrace(boolean anActivateTrace) {
		this.activateTrace = anActivateTrace;
	}

	public String getPrefixTemporaryFile() {
		return prefixTemporaryFile;
	}

	public void setPrefixTemporaryFile(String aPrefixTemporaryFile) {
		this.prefixTemporaryFile = aPrefixTemporaryFile;
	}

	/**
	 * Reads ACTIVATE_TRACE and TEMP_DIR; an absent key, or a file that cannot be read, leaves the settings.
	 */
	public void initPropertiesFromFile(File aConfFile) {
		try {
			Properties properties = FileAction.loadProperties(aConfFile);
			// Each key's default is the current value, so an absent key keeps that value.
			// Boolean.parseBoolean turns any text other than true, in any case, into false.
			activateTrace = Boolean.parseBoolean(properties.getProperty("ACTIVATE_TRACE", "" + activateTrace));
			prefixTemporaryFile = properties.getProperty("TEMP_DIR", prefixTemporaryFile);
		} catch (IOException e) {
			// loadProperties threw before either assignment, so both settings stay as they were.
			new DTDToolboxLogger().warning("Configuration file " + aConfFile + " not read: " + e);
		}
	}

	public void log() {
		new DTDToolboxLogger().trace(new DTDToolboxConfiguration().toString());
	}
}
