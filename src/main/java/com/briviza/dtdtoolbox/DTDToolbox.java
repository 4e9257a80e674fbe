package com.briviza.dtdtoolbox;

import com.briviza.dtdtoolbox.commons.configuration.Configuration;
import com.briviza.dtdtoolbox.commons.logger.DTDToolboxLogger;
import com.briviza.dtdtoolbox.commons.misc.DTDToolboxEvent;
import com.briviza.dtdtoolbox.commons.misc.DTDToolboxNotifier;
import com.briviza.dtdtoolbox.commons.misc.IDTDToolboxObserver;
import com.briviza.dtdtoolbox.commons.report.model.IReport;
import com.briviza.dtdtoolbox.dtdchange.VersionTranslator;
import com.briviza.dtdtoolbox.dtdchange.VersionTranslatorFactory;
import com.briviza.dtdtoolbox.dtdchange.io.FileAction;
import com.briviza.dtdtoolbox.parameters.impl.DTDChangeOrderImpl;
import com.briviza.dtdtoolbox.parameters.impl.XMLCheckerOrderImpl;
import com.briviza.dtdtoolbox.xmlchecker.XMLChecker;
import com.briviza.dtdtoolbox.xmlchecker.XMLCheckerFactory;

import java.io.File;

/**
 *<p>DTD Toolbox : Definition of APIs</p>
 *<p>This toolbox provides many utility methods for DTD XML files process, spread on 2 categories</p>
 *<ul>
 * <li><a href='XMLCheckerOrderImpl'>XML Checker</a></li>
 * <ul>
 *		<li>performCheck</li>
 * </ul>
 * <li><a href='DTDChangeOrderImpl'>DTD Translator</a></li>
 * <ul>
 *		<li>performChangeDTDVersion</li>
 * </ul>
 * 
 */
public final class DTDToolbox implements IDTDToolbox {	
	/** Contains the last execution status */
	private int executionStatus = 0; 

	/** Contains the logger, used everywhere all along the flow */
	private final DTDToolboxLogger logger = new DTDToolboxLogger();

	/**
	 * Receives every event relayed from the checker and the translator. It is supplied through
	 * setNotifier and is only read when an event fires.
	 */
	private DTDToolboxNotifier notifier;

	/**
	 * ----------------------------------
	 * <p>Perform full XML checking</p>
	 * ----------------------------------
	 * @param order : XML checker order
	 * @return report result of check
	 */
	@Override
	public IReport performCheck(XMLCheckerOrderImpl order) {
		XMLChecker xmlChecker = XMLCheckerFactory.getInstance();
		
		// Relays the checker's events to this toolbox's notifier, so observers registered on the
		// toolbox see the progress of this run.
		xmlChecker.registerObserver(new IDTDToolboxObserver() {
			public void notify(DTDToolboxEvent event) {
				notifier.fireEvent(event);		
			}
		});
		
		logger.info(DTDToolboxVersion.getProductInfo());
		
		// -- Load DTDToolbox configuration
		logger.trace("Launch DTDToolbox with configuration :");
		Configuration.getInstance().log();
		

		// -- Initialize temporary path
		File tmpDirpath = initTmpDirectory(order.getTmpOrderId());
		logger.info("Working temporary directory is "+tmpDirpath.getAbsolutePath());
		
		
		IReport report = xmlChecker.performCheck(order.getXmlCheckerOrder(), tmpDirpath);
		
		// Overwritten on each run, so getExecutionStatus reports only the most recent check or
		// translation.
		executionStatus = xmlChecker.getManualMgr().getExecutionStatus();
		
		return report;
		
	}

	
	
	/**
	 *   ------------------------------------------------
	 *   <p>Change manual version from old schema version to new schema version</p>
	 *   ------------------------------------------------
	 *   @param order : DTD change order
	 *   @return report result of translation
	 */
	@Override
	public IReport performChangeDTDVersion(DTDChangeOrderImpl order) {
		
		VersionTranslator translator = VersionTranslatorFactory.getInstance();
		
		translator.registerObserver(new IDTDToolboxObserver() {
			public void notify(DTDToolboxEvent event) {
				notifier.fireEvent(event);		
			}
		});

		
		logger.info(DTDToolboxVersion.getProductInfo());

		// -- Load DTDToolbox configuration
		logger.trace("Launch DTDToolbox with configuration :");
		Configuration.getInstance().log();


		// -- Initialize temporary path
		File tmpDirpath = initTmpDirectory(order.getTmpOrderId());

		// The translator is given the folder before translates runs, whereas the checker receives
		// it as an argument to performCheck.
		translator.setTemporaryPath(tmpDirpath);
		logger.info("Working temporary directory is "+tmpDirpath.getAbsolutePath());

		IReport report = translator.translates(order.getDTDchangeOrder());
		
		executionStatus = translator.getTranslatorMgr().getTranslationStatus();
		
		return report;
	}


	
	/**
	 * Builds <prefix>/DTDToolbox_<suffix>, where the suffix is the order id or, when that is null,
	 * the current time in milliseconds. Prefix "/tmp" and id "42" give /tmp/DTDToolbox_42.
	 */
	private File initTmpDirectory(String orderId) {
		String suffix;
		if (orderId != null) {
			suffix = orderId;
		}
		else {
			suffix = ""+System.currentTimeMillis();
		}
		
		// -- Initialize temporary path	
		File tmpFolder = new File(Configuration.getInstance().getPrefixTemporaryFile()+File.separator+"DTDToolbox_"+suffix);
		// An existing folder with the same name is removed first, so a reused order id starts from
		// an empty directory.
		if (tmpFolder.exists()) {
			FileAction.deleteQuietly(tmpFolder);
		}		
		// -- Create the tmp path
		if (!tmpFolder.mkdirs()) {
			logger.warning("Temporary folder "+Configuration.getInstance().getPrefixTemporaryFile()+File.separator+"DTDToolbox_"+suffix+" not created ..");
		}
		// Returned even when mkdirs fails: a ZIP input unpacked into it then reports the error.
		return tmpFolder;
	}
	
	
	// -- getters and setters
	
	@Override
	public void registerObserver(IDTDToolboxObserver observer) {
		notifier.getObservers().add(observer);

	}
	
	public void unregisterObserver(IDTDToolboxObserver observer) {
		notifier.getObservers().remove(observer);

	}
	
	public DTDToolboxNotifier getNotifier() {
		return notifier;
	}

	public void setNotifier(DTDToolboxNotifier aNotifier) {
		this.notifier = aNotifier;
	}



	@Override
	public int getExecutionStatus() {
		return executionStatus;
	}


}
