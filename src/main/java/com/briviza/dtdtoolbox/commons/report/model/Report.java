/*
 * Collects the documents a run produced or checked and the errors it found, and writes both to a
 * text file. Callers add documents through the live list from getDocuments and add errors through
 * addError. hasErrors decides the execution status.
 */
package com.briviza.dtdtoolbox.commons.report.model;

import com.briviza.dtdtoolbox.commons.logger.DTDToolboxLogger;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class Report implements IReport {

	private final List<File> documents = new ArrayList<>();
	private final List<Entry> errors = new ArrayList<>();

	@Override
	public List<File> getDocuments() {
		return documents;
	}

	@Override
	public List<Entry> getErrors() {
		return errors;
	}

	@Override
	public boolean hasErrors() {
		return !errors.isEmpty();
	}

	public void addError(File aDocument, int aLine, String aMessage) {
		errors.add(new Entry(aDocument, aLine, aMessage));
	}

	/**
	 * Writes the report as plain text, one line an entry, when aReportFile is not null.
	 */
	public void write(String aReportFile) {
		if (aReportFile == null) {
			return;
		}
		// Documents are written first, then errors, one line each, prefixed DOCUMENT or ERROR. An
		// error line uses Entry.toString, for example ERROR /in/b.xml:3: message. A file that
		// cannot be opened only logs a warning.
		try (PrintWriter writer = new PrintWriter(aReportFile, "UTF-8")) {
			for (File document : documents) {
				writer.println("DOCUMENT " + document);
			}
			for (Entry error : errors) {
				writer.println("ERROR " + error);
			}
		} catch (IOException e) {
			new DTDToolboxLogger().warning("Report " + aReportFile + " not written: " + e);
		}
	}
}
