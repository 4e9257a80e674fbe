package com.briviza.dtdtoolbox.dtdchange;

import com.briviza.dtdtoolbox.commons.misc.IDTDToolboxObserver;
import com.briviza.dtdtoolbox.commons.report.model.IReport;
import com.briviza.dtdtoolbox.commons.report.model.Report;
import com.briviza.dtdtoolbox.dtdchange.order.DTDChangeOrder;

import java.io.File;

/**
 * Moves the XML documents of a manual to the DTD of a target version.
 */
public class VersionTranslator {

	private final TranslatorMgr translatorMgr = new TranslatorMgr();
	/** Folder into which a ZIP input is unpacked */
	private File temporaryPath;

	public void registerObserver(IDTDToolboxObserver anObserver) {
		translatorMgr.registerObserver(anObserver);
	}

	public void setTemporaryPath(File aTemporaryPath) {
		this.temporaryPath = aTemporaryPath;
	}

	public TranslatorMgr getTranslatorMgr() {
		return translatorMgr;
	}

	/**
	 * The target DTD is DTDPath/targetVersion/inputNature.dtd; when it does not exist, nothing is written.
	 */
	public IReport translates(DTDChangeOrder anOrder) {
		anOrder.log();
		File targetDtd = new File(anOrder.getDTDPath(),
				anOrder.getTargetVersion() + File.separator + anOrder.getInputNature() + ".dtd").getAbsoluteFile();
		if (!targetDtd.isFile()) {
			Report report = translatorMgr.getReport();
			report.addError(targetDtd, 0, "Target DTD not found");
			report.write(anOrder.getReportFile());
			return report;
		}
		return translatorMgr.process(anOrder, temporaryPath, document -> translatorMgr.translate(document, anOrder, targetDtd));
	}
}
