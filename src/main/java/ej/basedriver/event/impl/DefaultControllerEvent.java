package ej.basedriver.event.impl;

import ej.basedriver.Controller;
import ej.basedriver.event.ControllerEvent;

/**
 * ControllerEvent that keeps the state the device had when the event was created.
 */
public class DefaultControllerEvent extends DefaultEvent<Controller> implements ControllerEvent {

	private final int state;

	/**
	 * Creates an event for the given device, reading its state.
	 * 
	 * @param device
	 *            the device related to the event.
	 */
	public DefaultControllerEvent(Controller device) {
		super(device);
		// The state is read once, here, so later changes on the device do not show in this event.
		// getDevice still gives the live device.
		this.state = device.getState();
	}

	@Override
	public int getState() {
		return this.state;
	}
}
