package com.briviza.dtdtoolbox.configuration;

/**
 * <p>
 * Configuration of DTD Toolbox internal variables
 * </p>
 * 
 */
public interface IDTDToolboxConfiguration {

	boolean isActivateTrace();

	void setActivateTrace(boolean activateTrace);

	/**
	 * Parent directory under which each run creates its DTDToolbox_ folder.
	 */
	String getPrefixTemporaryFile();

	void setPrefixTemporaryFile(String prefixTemporaryFile);

	@Override
	String toString();
}
