/*
 * Reads product name, version, revision and release date once, when the class loads, from the
 * "version" resource bundle, and joins them into one line for the log.
 */
package com.briviza.dtdtoolbox;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ResourceBundle;

/**
 * -----------------------
 * <p>Versioning of DTD Toolbox</p>
 * -----------------------
 */
public class DTDToolboxVersion {

	private static final String BUNDLE_NAME = "version";
	/**
	 * A missing bundle or key throws MissingResourceException here, so the class fails to
	 * initialise.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private static final String PRODUCT_NAME = RESOURCE_BUNDLE.getString("product.name");
	private static final String PRODUCT_VERSION = RESOURCE_BUNDLE.getString("product.version");
	private static final String RELEASE_DATE = RESOURCE_BUNDLE.getString("product.release.date");
	private static final String REVISION = RESOURCE_BUNDLE.getString("product.revision");
	
	public static String getProductInfo() {
		final StringBuilder sb = new StringBuilder();
		SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
		SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
		try {
			// The date is parsed as dd/MM/yyyy and re-rendered with a month name in the default
			// locale; if parsing fails, nothing is appended and an empty string is returned.
			sb.append("Product "+PRODUCT_NAME+" v"+PRODUCT_VERSION+", build "+REVISION+", "+sdf.format(formatter.parse(RELEASE_DATE)));

		} catch (ParseException e) {
		}
		
		return sb.toString();
	}
}
