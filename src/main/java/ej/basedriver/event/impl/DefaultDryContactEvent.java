package ej.basedriver.event.impl;

import ej.basedriver.DryContact;
import ej.basedriver.event.DryContactEvent;

/**
 * DryContactEvent that keeps the state the device had when the event was created.
 */
public class DefaultDryContactEvent extends DefaultEvent<DryContact> implements DryContactEvent {

	private final int state;

	/**
	 * Creates an event for the given device, reading its state.
	 * 
	 * @param device
	 *            the device related to the event.
	 */
	public DefaultDryContactEvent(DryContact device) {
		super(device);
		// The state is read once, here, so a contact that changes after posting still shows the
		// posted state.
		this.state = device.getState();
	}

	@Override
	public int getState() {
		return this.state;
	}
}
