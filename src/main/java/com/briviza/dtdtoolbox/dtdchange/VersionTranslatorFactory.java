package com.briviza.dtdtoolbox.dtdchange;

public final class VersionTranslatorFactory {

	private VersionTranslatorFactory() {
	}

	/**
	 * @return a new translator, since each run registers its own observer
	 */
	public static VersionTranslator getInstance() {
		return new VersionTranslator();
	}
}
