package ej.basedriver.event;

import ej.ecom.Device;

/**
 * Defines the basic feature of an event notified through the {@link EventHandler}.
 * 
 * @param <D>
 *            the device type
 */
public interface Event<D extends Device> {

	/**
	 * Retrieves the Device related to this event.
	 * 
	 * @return the device.
	 */
	D getDevice();

}
