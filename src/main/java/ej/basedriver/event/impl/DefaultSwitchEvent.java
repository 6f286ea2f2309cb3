package ej.basedriver.event.impl;

import ej.basedriver.Switch;
import ej.basedriver.event.SwitchEvent;

/**
 * SwitchEvent that holds the switch.
 */
public class DefaultSwitchEvent extends DefaultEvent<Switch> implements SwitchEvent {

	/**
	 * Creates an event for the given switch.
	 * 
	 * @param device
	 *            the switch related to the event.
	 */
	public DefaultSwitchEvent(Switch device) {
		// Switch has no state getter, so this event keeps only the device.
		super(device);
	}
}
