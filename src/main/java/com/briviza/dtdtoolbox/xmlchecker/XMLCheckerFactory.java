package com.briviza.dtdtoolbox.xmlchecker;

public final class XMLCheckerFactory {

	private XMLCheckerFactory() {
	}

	/**
	 * @return a new checker, since each run registers its own observer
	 */
	public static XMLChecker getInstance() {
		return new XMLChecker();
	}
}
