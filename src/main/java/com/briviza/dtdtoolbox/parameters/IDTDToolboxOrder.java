/*
 * Holds the settings shared by check and version-change orders: input path and type, report file,
 * and the id that names the temporary directory.
 */
package com.briviza.dtdtoolbox.parameters;

import java.io.File;
import java.util.Properties;

public interface IDTDToolboxOrder {

	String getInputType();
	String getReportFile();
	String getInputPath();
	String getTmpOrderId();
	
	void setTmpOrderId(String aTmpOrderId);
	void setInputPath(String anInputPath);
	void setInputType(String aInputType);
	void setReportFile(String aReportFile);
	
	void loadFromProperties(Properties configuration, File currentDir);
	
	@Override
	String toString();
}
