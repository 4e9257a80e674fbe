/*
 * Calls each observer's notify in registration order. getObservers returns the live list, so
 * adding to that list is how an observer registers.
 */
package com.briviza.dtdtoolbox.commons.misc;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands each event to its observers.
 */
public class DTDToolboxNotifier {

	private final List<IDTDToolboxObserver> observers = new ArrayList<>();

	public List<IDTDToolboxObserver> getObservers() {
		return observers;
	}

	public void fireEvent(DTDToolboxEvent anEvent) {
		for (IDTDToolboxObserver observer : observers) {
			observer.notify(anEvent);
		}
	}
}
