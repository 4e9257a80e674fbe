/*
 * Wraps an XMLCheckerOrder behind IXMLCheckerOrder, and each setter and getter forwards to one
 * wrapped instance, so this object holds no state of its own. DTDToolbox.performCheck takes the
 * tmp order id from here to build the working directory. It then hands getXmlCheckerOrder() to the
 * checker together with that directory.
 */
package com.briviza.dtdtoolbox.parameters.impl;

import com.briviza.dtdtoolbox.parameters.IXMLCheckerOrder;
import com.briviza.dtdtoolbox.xmlchecker.order.XMLCheckerOrder;

import java.io.File;
import java.util.Properties;

public class XMLCheckerOrderImpl implements IXMLCheckerOrder {

	/**
	 * The wrapped order is created with this wrapper and never reassigned, so the values set
	 * before performCheck are the ones the checker sees.
	 */
	private final XMLCheckerOrder xmlCheckerOrder = new XMLCheckerOrder();

	/**
	 * If this returns null, DTDToolbox names the temporary folder with the current time in
	 * milliseconds. If the same id is given again, the same folder is used, and it is deleted and
	 * recreated at the start of each run.
	 */
	@Override
	public String getTmpOrderId() {
		return xmlCheckerOrder.getTmpOrderId();
	}

	@Override
	public void setTmpOrderId(String aTmpOrderId) {
		xmlCheckerOrder.setTmpOrderId(aTmpOrderId);

	}

	@Override
	public void setInputPath(String anInputPath) {
		xmlCheckerOrder.setInputPath(anInputPath);

	}

	@Override
	public void setInputType(String type) {
		xmlCheckerOrder.setInputType(type);

	}

	@Override
	public void setReportFile(String reportFilePath) {
		xmlCheckerOrder.setReportFile(reportFilePath);

	}

	@Override
	public void setRuleFile(String aRuleFile) {
		xmlCheckerOrder.setRuleFile(aRuleFile);
	}

	@Override
	public void setParsingCheck(boolean isParsingCheck) {
		xmlCheckerOrder.setParsingCheck(isParsingCheck);

	}

	@Override
	public void setEffectCheck(boolean isEffectCheck) {
		xmlCheckerOrder.setEffectCheck(isEffectCheck);

	}

	@Override
	public void setContentCheckOnly(boolean aContentCheckOnly) {
		xmlCheckerOrder.setContentCheckOnly(aContentCheckOnly);
	}

	@Override
	public String getInputPath() {
		return xmlCheckerOrder.getInputPath();
	}

	@Override
	public String getInputType() {
		return xmlCheckerOrder.getInputType();
	}

	@Override
	public String getReportFile() {
		return xmlCheckerOrder.getReportFile();
	}

	@Override
	public String getRuleFile() {
		return xmlCheckerOrder.getRuleFile();
	}

	@Override
	public boolean isParsingCheck() {
		return xmlCheckerOrder.isParsingCheck();
	}

	@Override
	public boolean isEffectCheck() {
		return xmlCheckerOrder.isEffectCheck();
	}

	@Override
	public boolean isContentCheckOnly() {
		return xmlCheckerOrder.isContentCheckOnly();
	}

	@Override
	public String getRulesPath() {
		return xmlCheckerOrder.getRulesPath();
	}

	@Override
	public void setRulesPath(String aRulesPath) {
		xmlCheckerOrder.setRulesPath(aRulesPath);
	}

	@Override
	public String toString() {
		return xmlCheckerOrder.toString();
	}

	public void log() {
		xmlCheckerOrder.log();
	}

	/**
	 * This overload is not on the interface and takes no base directory; like the interface
	 * version, it forwards to the matching loadFromProperties of the wrapped order.
	 */
	public void loadFromProperties(Properties configuration) {
		xmlCheckerOrder.loadFromProperties(configuration);
	}

	@Override
	public void loadFromProperties(Properties configuration, File currentDir) {
		xmlCheckerOrder.loadFromProperties(configuration,currentDir);
	}

	public XMLCheckerOrder getXmlCheckerOrder() {
		return xmlCheckerOrder;
	}
}
