/*
 * Adapts a DTDChangeOrder to the IDTDChangeOrder interface. Every accessor forwards to one wrapped
 * instance created with this object, so all state lives there. DTDToolbox.performChangeDTDVersion
 * reads the tmp order id through this wrapper and passes getDTDchangeOrder() to the translator.
 * Values set through either route therefore end up in the same object.
 */
package com.briviza.dtdtoolbox.parameters.impl;

import com.briviza.dtdtoolbox.dtdchange.order.DTDChangeOrder;
import com.briviza.dtdtoolbox.parameters.IDTDChangeOrder;

import java.io.File;
import java.util.Properties;

public class DTDChangeOrderImpl implements IDTDChangeOrder {

	/**
	 * The field is final and never replaced, so a reference returned by getDTDchangeOrder stays
	 * tied to this order, and changes made through it show up in the getters here.
	 */
	private final DTDChangeOrder dtdchangeOrder = new DTDChangeOrder();

	public DTDChangeOrderImpl() {
	}

	public DTDChangeOrder getDTDchangeOrder() {
		return this.dtdchangeOrder;
	}

	/**
	 * DTDToolbox reads this id to name the folder DTDToolbox_<id> under the configured prefix. If
	 * it is null, the folder is named with the current time in milliseconds instead.
	 */
	@Override
	public String getTmpOrderId() {
		return dtdchangeOrder.getTmpOrderId();
	}

	@Override
	public void setTmpOrderId(String aTmpOrderId) {
		dtdchangeOrder.setTmpOrderId(aTmpOrderId);		
	}

	@Override
	public void setInputPath(String anInputPath) {
		dtdchangeOrder.setInputPath(anInputPath);
	}

	@Override
	public void setOutputPath(String anOutputPath) {
		dtdchangeOrder.setOutputPath(anOutputPath);
	}

	@Override
	public void setTargetVersion(String version) {
		dtdchangeOrder.setTargetVersion(version);

	}

	@Override
	public void setInputNature(String nature) {
		dtdchangeOrder.setInputNature(nature);

	}

	@Override
	public void setReportFile(String reportFilePath) {
		dtdchangeOrder.setReportFile(reportFilePath);

	}

	@Override
	public void setHashcodeGeneration(boolean hashcode) {
		dtdchangeOrder.setHashcodeGeneration(hashcode);

	}


	@Override
	public String getInputPath() {
		return dtdchangeOrder.getInputPath();
	}

	@Override
	public String getOutputPath() {
		return dtdchangeOrder.getOutputPath();
	}

	@Override

	public String getTargetVersion() {
		return dtdchangeOrder.getTargetVersion();
	}

	@Override
	public String getInputNature() {
		return dtdchangeOrder.getInputNature();
	}

	@Override
	public String getReportFile() {
		return dtdchangeOrder.getReportFile();
	}

	@Override
	public boolean isHashcodeGeneration() {
		return dtdchangeOrder.isHashcodeGeneration();
	}

	@Override
	public String getInputType() {
		return dtdchangeOrder.getInputType();
	}

	@Override
	public void setInputType(String aInputType) {
		dtdchangeOrder.setInputType(aInputType);
	}

	@Override
	public String toString() {
		return dtdchangeOrder.toString();
	}


	public void log() {
		dtdchangeOrder.log();
	}

	@Override
	public String getDTDPath() {
		return dtdchangeOrder.getDTDPath();
	}

	@Override
	public void setDTDPath(String path) {
		dtdchangeOrder.setDTDPath(path);
	}

	/**
	 * Property loading is handed to the wrapped order, with currentDir passed through unchanged.
	 */
	@Override
	public void loadFromProperties(Properties configuration, File currentDir) {
		dtdchangeOrder.loadFromProperties(configuration,currentDir);
	}
}
