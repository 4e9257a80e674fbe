/*
 * Adds the XML-checking options to the common order contract: rule file, rules path, and the flags
 * for parsing, effect and content-only checks.
 */
package com.briviza.dtdtoolbox.parameters;

public interface IXMLCheckerOrder extends IDTDToolboxOrder {
	
	String getRuleFile();
	

	boolean isParsingCheck();

	boolean isEffectCheck();

	boolean isContentCheckOnly();

	String getRulesPath();


	void setRuleFile(String aRuleFile);

	void setParsingCheck(boolean isParsingCheck);

	void setEffectCheck(boolean isEffectCheck);

	void setContentCheckOnly(boolean aContentCheckOnly);

	void setRulesPath(String aRulesPath);

}
