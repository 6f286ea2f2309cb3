package ej.basedriver.event.impl;

import ej.basedriver.event.Event;
import ej.ecom.Device;

/**
 * Base of the default events; holds the device.
 * 
 * @param <D>
 *            the device type.
 */
public abstract class DefaultEvent<D extends Device> implements Event<D> {

	private final D device;

	/**
	 * Creates an event for the given device.
	 * 
	 * @param device
	 *            the device related to the event.
	 */
	protected DefaultEvent(D device) {
		// The device is kept as given, and getDevice returns this same object rather than a
		// snapshot.
		this.device = device;
	}

	@Override
	public D getDevice() {
		return this.device;
	}
}
