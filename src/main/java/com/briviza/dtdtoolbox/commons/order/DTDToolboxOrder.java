/*
 * Base of the check and version-change orders: it holds the four common settings, fills them from
 * a Properties object and prints them. Subclasses override loadFromProperties and call this one
 * first. They also supply fields(), which toString appends inside the braces. log traces that
 * string only while trace is activated.
 */
package com.briviza.dtdtoolbox.commons.order;

import com.briviza.dtdtoolbox.commons.logger.DTDToolboxLogger;

import java.io.File;
import java.util.Properties;

/**
 * Properties common to every order: TMP_ORDER_ID, INPUT_PATH, INPUT_TYPE, REPORT_FILE.
 */
public abstract class DTDToolboxOrder {

	private String tmpOrderId;
	private String inputPath;
	private String inputType;
	private String reportFile;

	public String getTmpOrderId() {
		return tmpOrderId;
	}

	public void setTmpOrderId(String aTmpOrderId) {
		this.tmpOrderId = aTmpOrderId;
	}

	public String getInputPath() {
		return inputPath;
	}

	public void setInputPath(String anInputPath) {
		this.inputPath = anInputPath;
	}

	public String getInputType() {
		return inputType;
	}

	public void setInputType(String anInputType) {
		this.inputType = anInputType;
	}

	public String getReportFile() {
		return reportFile;
	}

	public void setReportFile(String aReportFile) {
		this.reportFile = aReportFile;
	}

	/**
	 * Relative paths are resolved against aCurrentDir when it is not null.
	 */
	public void loadFromProperties(Properties aConfiguration, File aCurrentDir) {
		// TMP_ORDER_ID and INPUT_TYPE are not paths, so they are taken as read, and are null when
		// absent.
		tmpOrderId = aConfiguration.getProperty("TMP_ORDER_ID");
		inputPath = path(aConfiguration, "INPUT_PATH", aCurrentDir);
		inputType = aConfiguration.getProperty("INPUT_TYPE");
		reportFile = path(aConfiguration, "REPORT_FILE", aCurrentDir);
	}

	protected static String path(Properties aConfiguration, String aKey, File aCurrentDir) {
		String value = aConfiguration.getProperty(aKey);
		// Null, empty and absolute values, and every value when aCurrentDir is null, come back
		// unchanged. A relative value is joined to aCurrentDir, so INPUT_PATH=in with aCurrentDir
		// /work gives /work/in.
		if (value == null || value.isEmpty() || aCurrentDir == null || new File(value).isAbsolute()) {
			return value;
		}
		return new File(aCurrentDir, value).getPath();
	}

	@Override
	public String toString() {
		return "{TMP_ORDER_ID=" + tmpOrderId + ",INPUT_PATH=" + inputPath + ",INPUT_TYPE=" + inputType
				+ ",REPORT_FILE=" + reportFile + fields() + "}";
	}

	/**
	 * @return the order's own properties, each behind a comma
	 */
	protected abstract String fields();

	public void log() {
		new DTDToolboxLogger().trace(toString());
	}
}
