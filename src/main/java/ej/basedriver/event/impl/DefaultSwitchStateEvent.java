package ej.basedriver.event.impl;

import ej.basedriver.SwitchWithReturnState;
import ej.basedriver.event.SwitchStateEvent;

/**
 * SwitchStateEvent that keeps the state the device had when the event was created.
 */
public class DefaultSwitchStateEvent extends DefaultEvent<SwitchWithReturnState> implements SwitchStateEvent {

	private final int state;

	/**
	 * Creates an event for the given device, reading its state.
	 * 
	 * @param device
	 *            the device related to the event.
	 */
	public DefaultSwitchStateEvent(SwitchWithReturnState device) {
		super(device);
		// The state is read once, here, so switching the device after posting does not change this
		// event.
		this.state = device.getState();
	}

	@Override
	public int getState() {
		return this.state;
	}
}
