/*
 * Runs an XML check over a manual. performCheck loads the optional rule file, then
 * ManualMgr.process lists the input's documents and calls check on each, in path order. check
 * records the document, validates it against its DTD when asked, and parses it once for the
 * effectivity and rule checks. Every problem goes into the single Report of the ManualMgr, so a
 * second performCheck on the same checker adds to the first run's errors.
 */
package com.briviza.dtdtoolbox.xmlchecker;

import com.briviza.dtdtoolbox.commons.misc.IDTDToolboxObserver;
import com.briviza.dtdtoolbox.commons.report.model.IReport;
import com.briviza.dtdtoolbox.commons.report.model.Report;
import com.briviza.dtdtoolbox.dtdchange.io.FileAction;
import com.briviza.dtdtoolbox.xmlchecker.order.XMLCheckerOrder;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;
import java.io.File;
import java.io.IOException;
import java.util.Properties;

/**
 * Checks the XML documents of a manual: DTD validation, effectivity ranges and rules.
 */
public class XMLChecker {

	private final ManualMgr manualMgr = new ManualMgr();

	public void registerObserver(IDTDToolboxObserver anObserver) {
		manualMgr.registerObserver(anObserver);
	}

	public ManualMgr getManualMgr() {
		return manualMgr;
	}

	public IReport performCheck(XMLCheckerOrder anOrder, File aTemporaryFolder) {
		anOrder.log();
		Properties rules = new Properties();
		// RULE_FILE is resolved inside RULES_PATH. If the file cannot be read, that becomes an
		// error and the check goes on with no rules.
		if (anOrder.getRuleFile() != null) {
			File ruleFile = new File(anOrder.getRulesPath(), anOrder.getRuleFile());
			try {
				rules.putAll(FileAction.loadProperties(ruleFile));
			} catch (IOException e) {
				manualMgr.getReport().addError(ruleFile, 0, "Rule file not read: " + e);
			}
		}
		return manualMgr.process(anOrder, aTemporaryFolder, document -> check(anOrder, rules, document));
	}

	/**
	 * aRules maps each rule's name to an XPath; each node it selects is an error.
	 */
	private void check(XMLCheckerOrder anOrder, Properties aRules, File aDocument) {
		Report report = manualMgr.getReport();
		report.getDocuments().add(aDocument);
		// CONTENT_CHECK_ONLY=true turns off both DTD validation and the effectivity check, leaving
		// only the rules.
		boolean fullCheck = !anOrder.isContentCheckOnly();
		if (fullCheck && anOrder.isParsingCheck()) {
			manualMgr.validate(aDocument);
		}
		boolean effectCheck = fullCheck && anOrder.isEffectCheck();
		// The document is parsed only when the effectivity check or at least one rule needs it. A
		// failed parse is already in the report, so the document is skipped.
		Document document = effectCheck || !aRules.isEmpty() ? manualMgr.parse(aDocument) : null;
		if (document == null) {
			return;
		}
		XPath xpath = XPathFactory.newInstance().newXPath();
		try {
			if (effectCheck) {
				// Every effrg attribute anywhere in the document is checked, whatever element
				// carries it.
				NodeList ranges = (NodeList) xpath.evaluate("//@effrg", document, XPathConstants.NODESET);
				for (int i = 0; i < ranges.getLength(); i++) {
					if (!isEffectivity(ranges.item(i).getNodeValue())) {
						report.addError(aDocument, 0, "Bad effectivity effrg=\"" + ranges.item(i).getNodeValue() + "\"");
					}
				}
			}
			// Each node that a rule's XPath selects is one error naming that node, and the rules
			// run in no set order. A bad expression stops the remaining rules for this document.
			for (String rule : aRules.stringPropertyNames()) {
				NodeList nodes = (NodeList) xpath.evaluate(aRules.getProperty(rule), document, XPathConstants.NODESET);
				for (int i = 0; i < nodes.getLength(); i++) {
					report.addError(aDocument, 0, "Rule " + rule + " broken by " + nodes.item(i).getNodeName());
				}
			}
		} catch (XPathExpressionException e) {
			report.addError(aDocument, 0, e.toString());
		}
	}

	/**
	 * @return whether aRange is groups of 6 digits, each a 3-digit 'from' not above its 3-digit 'to'
	 */
	private static boolean isEffectivity(String aRange) {
		if (!aRange.matches("(\\d{6})+")) {
			return false;
		}
		for (int i = 0; i < aRange.length(); i += 6) {
			// The halves are compared as 3-character strings, which for digits matches numeric
			// order. So 001005 passes, 002001 fails because 002 is above 001, and 12345 already
			// failed the pattern.
			if (aRange.substring(i, i + 3).compareTo(aRange.substring(i + 3, i + 6)) > 0) {
				return false;
			}
		}
		return true;
	}
}
