/*
 * Adds to the common order the settings of an XML check: the rule file and its folder, plus the
 * flags for DTD validation, effectivity checking and content-only checking. XMLChecker lets
 * CONTENT_CHECK_ONLY override both of the other flags.
 */
package com.briviza.dtdtoolbox.xmlchecker.order;

import com.briviza.dtdtoolbox.commons.order.DTDToolboxOrder;

import java.io.File;
import java.util.Properties;

/**
 * Order of an XML check.
 */
public class XMLCheckerOrder extends DTDToolboxOrder {

	private String ruleFile;
	private String rulesPath;
	private boolean parsingCheck;
	private boolean effectCheck;
	private boolean contentCheckOnly;

	public String getRuleFile() {
		return ruleFile;
	}

	public void setRuleFile(String aRuleFile) {
		this.ruleFile = aRuleFile;
	}

	public String getRulesPath() {
		return rulesPath;
	}

	public void setRulesPath(String aRulesPath) {
		this.rulesPath = aRulesPath;
	}

	public boolean isParsingCheck() {
		return parsingCheck;
	}

	public void setParsingCheck(boolean aParsingCheck) {
		this.parsingCheck = aParsingCheck;
	}

	public boolean isEffectCheck() {
		return effectCheck;
	}

	public void setEffectCheck(boolean anEffectCheck) {
		this.effectCheck = anEffectCheck;
	}

	public boolean isContentCheckOnly() {
		return contentCheckOnly;
	}

	public void setContentCheckOnly(boolean aContentCheckOnly) {
		this.contentCheckOnly = aContentCheckOnly;
	}

	/**
	 * Loads with no base folder, so relative paths stay relative to the working directory.
	 */
	public void loadFromProperties(Properties aConfiguration) {
		loadFromProperties(aConfiguration, null);
	}

	@Override
	public void loadFromProperties(Properties aConfiguration, File aCurrentDir) {
		super.loadFromProperties(aConfiguration, aCurrentDir);
		// RULE_FILE is a name inside RULES_PATH, so unlike RULES_PATH it is not resolved against
		// aCurrentDir.
		ruleFile = aConfiguration.getProperty("RULE_FILE");
		rulesPath = path(aConfiguration, "RULES_PATH", aCurrentDir);
		// Each flag is true only for the text true, in any case. An absent key leaves it false, so
		// a bare order runs neither validation nor the effectivity check.
		parsingCheck = Boolean.parseBoolean(aConfiguration.getProperty("PARSING_CHECK"));
		effectCheck = Boolean.parseBoolean(aConfiguration.getProperty("EFFECT_CHECK"));
		contentCheckOnly = Boolean.parseBoolean(aConfiguration.getProperty("CONTENT_CHECK_ONLY"));
	}

	@Override
	protected String fields() {
		return ",RULE_FILE=" + ruleFile + ",RULES_PATH=" + rulesPath + ",PARSING_CHECK=" + parsingCheck
				+ ",EFFECT_CHECK=" + effectCheck + ",CONTENT_CHECK_ONLY=" + contentCheckOnly;
	}
}
