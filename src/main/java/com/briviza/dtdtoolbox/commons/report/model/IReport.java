package com.briviza.dtdtoolbox.commons.report.model;

import java.io.File;
import java.util.List;

/**
 * Result of a check or a version change: the documents processed and the errors found.
 */
public interface IReport {

	/**
	 * An error in a document; line is below 1 when unknown.
	 */
	record Entry(File document, int line, String message) {
		@Override
		public String toString() {
			return document + (line > 0 ? ":" + line : "") + ": " + message;
		}
	}

	List<File> getDocuments();

	List<Entry> getErrors();

	boolean hasErrors();
}
