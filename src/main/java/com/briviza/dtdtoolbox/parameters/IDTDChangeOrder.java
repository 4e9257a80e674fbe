/*
 * Adds the version-change settings to the common order contract: target version, input nature, DTD
 * path, output path and the hashcode flag.
 */
package com.briviza.dtdtoolbox.parameters;

public interface IDTDChangeOrder extends IDTDToolboxOrder {

	boolean isHashcodeGeneration();
	String getTargetVersion();
	String getInputNature();
	String getDTDPath();
	
	void setDTDPath(String dtdPath);
	void setHashcodeGeneration(boolean hashcodeGeneration);
	void setTargetVersion(String targetVersion);
	void setInputNature(String inputNature);
	
	String getOutputPath();
	void setOutputPath(String outputPath);
}
