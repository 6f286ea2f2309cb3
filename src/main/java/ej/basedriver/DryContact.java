package ej.basedriver;

import ej.ecom.Device;

/**
 * A dry contact.
 */
public interface DryContact extends Device {

	/**
	 * The contact is low.
	 */
	int STATE_LOW = 0;

	/**
	 * The contact is high.
	 */
	int STATE_HIGH = 1;

	/**
	 * Gets the contact's state.
	 * 
	 * @return {@link #STATE_LOW} or {@link #STATE_HIGH}.
	 */
	int getState();
}
