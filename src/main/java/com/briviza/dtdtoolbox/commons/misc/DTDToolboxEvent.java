/*
 * Immutable pair of a message and the document file it concerns, handed unchanged to every
 * observer.
 */
package com.briviza.dtdtoolbox.commons.misc;

import java.io.File;

/**
 * What happened, and to which document.
 */
public class DTDToolboxEvent {

	private final String message;
	private final File document;

	public DTDToolboxEvent(String aMessage, File aDocument) {
		this.message = aMessage;
		this.document = aDocument;
	}

	public String getMessage() {
		return message;
	}

	public File getDocument() {
		return document;
	}
}
