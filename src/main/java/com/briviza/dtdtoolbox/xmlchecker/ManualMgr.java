package com.briviza.dtdtoolbox.xmlchecker;

import com.briviza.dtdtoolbox.commons.misc.DTDToolboxEvent;
import com.briviza.dtdtoolbox.commons.misc.DTDToolboxNotifier;
import com.briviza.dtdtoolbox.commons.misc.IDTDToolboxObserver;
import com.briviza.dtdtoolbox.commons.order.DTDToolboxOrder;
import com.briviza.dtdtoolbox.commons.report.model.IReport;
import com.briviza.dtdtoolbox.commons.report.model.Report;
import com.briviza.dtdtoolbox.dtdchange.io.FileAction;
import org.w3c.dom.Document;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParserFactory;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.function.Consumer;

/**
 * Holds the documents of a manual, the report of the run and its execution status.
 */
public class ManualMgr {

	private final Report report = new Report();
	private final DTDToolboxNotifier notifier = new DTDToolboxNotifier();
	/** Folder that the documents' relative paths start from */
	protected File root;

	public Report getReport() {
		return report;
	}

	/**
	 * @return 0 when no error was found, else 1
	 */
	public int getExecutionStatus() {
		return report.hasErrors() ? 1 : 0;
	}

	public void registerObserver(IDTDToolboxObserver anObserver) {
		notifier.getObservers().add(anObserver);
	}

	/**
	 * Takes the documents of the order's input (XML file or folder, or ZIP unpacked into aTemporaryFolder), hands
	 * each to aStep in path order after telling the observers, and writes the report to the order's report file.
	 */
	public IReport process(DTDToolboxOrder anOrder, File aTemporaryFolder, Consumer<File> aStep) {
		File input = new File(String.valueOf(anOrder.getInputPath()));
		String type = anOrder.getInputType();
		List<File> documents = List.of();
		try {
			if (!input.exists()) {
				report.addError(input, 0, "Input not found");
			} else if ("XML".equalsIgnoreCase(type)) {
				input = input.getAbsoluteFile();
				root = input.isDirectory() ? input : input.getParentFile();
				documents = FileAction.listXmlFiles(input);
			} else if ("ZIP".equalsIgnoreCase(type)) {
				FileAction.unzip(input, aTemporaryFolder);
				root = aTemporaryFolder;
				documents = FileAction.listXmlFiles(aTemporaryFolder);
			} else {
				report.addError(input, 0, "Unknown input type " + type);
			}
		} catch (IOException e) {
			addError(input, e);
		}
		for (File document : documents) {
			notifier.fireEvent(new DTDToolboxEvent("Processing " + document, document));
			aStep.accept(document);
		}
		report.write(anOrder.getReportFile());
		return report;
	}

	/**
	 * Validates a document against the DTD that its DOCTYPE names; each warning and error goes to the report.
	 */
	public void validate(File aDocument) {
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setValidating(true);
			factory.newSAXParser().parse(aDocument, new DefaultHandler() {
				@Override
				public void warning(SAXParseException anException) {
					addError(aDocument, anException);
				}

				@Override
				public void error(SAXParseException anException) {
					addError(aDocument, anException);
				}
			});
		} catch (Exception e) {
			addError(aDocument, e);
		}
	}

	/**
	 * Parses a document without validation and without loading its DTD.
	 * @return the document, or null when it cannot be parsed, which the report tells
	 */
	public Document parse(File aDocument) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			return factory.newDocumentBuilder().parse(aDocument);
		} catch (Exception e) {
			addError(aDocument, e);
			return null;
		}
	}

	protected void addError(File aDocument, Exception anException) {
		int line = anException instanceof SAXParseException parseException ? parseException.getLineNumber() : 0;
		report.addError(aDocument, line, anException.getMessage());
	}
}
