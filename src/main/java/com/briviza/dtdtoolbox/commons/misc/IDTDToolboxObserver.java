package com.briviza.dtdtoolbox.commons.misc;

/**
 * Receives the events of a check or a version change.
 */
public interface IDTDToolboxObserver {

	void notify(DTDToolboxEvent event);
}
