/*
 * Adds to the common order the settings of a DTD version change: output folder, target version,
 * input nature, DTD folder, and whether MD5 files are written. VersionTranslator builds the target
 * DTD as DTD_PATH/TARGET_VERSION/INPUT_NATURE.dtd. TranslatorMgr writes each output under
 * OUTPUT_PATH, at the document's path relative to the input root.
 */
package com.briviza.dtdtoolbox.dtdchange.order;

import com.briviza.dtdtoolbox.commons.order.DTDToolboxOrder;

import java.io.File;
import java.util.Properties;

/**
 * Order of a DTD version change.
 */
public class DTDChangeOrder extends DTDToolboxOrder {

	private String outputPath;
	private String targetVersion;
	private String inputNature;
	private String dtdPath;
	private boolean hashcodeGeneration;

	public String getOutputPath() {
		return outputPath;
	}

	public void setOutputPath(String anOutputPath) {
		this.outputPath = anOutputPath;
	}

	public String getTargetVersion() {
		return targetVersion;
	}

	public void setTargetVersion(String aTargetVersion) {
		this.targetVersion = aTargetVersion;
	}

	public String getInputNature() {
		return inputNature;
	}

	public void setInputNature(String anInputNature) {
		this.inputNature = anInputNature;
	}

	public String getDTDPath() {
		return dtdPath;
	}

	public void setDTDPath(String aDTDPath) {
		this.dtdPath = aDTDPath;
	}

	public boolean isHashcodeGeneration() {
		return hashcodeGeneration;
	}

	public void setHashcodeGeneration(boolean aHashcodeGeneration) {
		this.hashcodeGeneration = aHashcodeGeneration;
	}

	@Override
	public void loadFromProperties(Properties aConfiguration, File aCurrentDir) {
		super.loadFromProperties(aConfiguration, aCurrentDir);
		// OUTPUT_PATH and DTD_PATH are resolved like the common paths. TARGET_VERSION and
		// INPUT_NATURE are names inside the DTD folder, so they stay as read.
		outputPath = path(aConfiguration, "OUTPUT_PATH", aCurrentDir);
		targetVersion = aConfiguration.getProperty("TARGET_VERSION");
		inputNature = aConfiguration.getProperty("INPUT_NATURE");
		dtdPath = path(aConfiguration, "DTD_PATH", aCurrentDir);
		// Only the text true, in any case, turns MD5 files on. An absent key gives false.
		hashcodeGeneration = Boolean.parseBoolean(aConfiguration.getProperty("HASHCODE_GENERATION"));
	}

	@Override
	protected String fields() {
		return ",OUTPUT_PATH=" + outputPath + ",TARGET_VERSION=" + targetVersion + ",INPUT_NATURE=" + inputNature
				+ ",DTD_PATH=" + dtdPath + ",HASHCODE_GENERATION=" + hashcodeGeneration;
	}
}
