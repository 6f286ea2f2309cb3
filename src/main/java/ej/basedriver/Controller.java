package ej.basedriver;

import ej.ecom.Device;

/**
 * A network controller.
 */
public interface Controller extends Device {

	/**
	 * The controller is offline.
	 */
	int STATE_OFFLINE = 0;

	/**
	 * The controller is online.
	 */
	int STATE_ONLINE = 1;

	/**
	 * The controller is in error; also the error code of a dry contact.
	 */
	int STATE_ERROR = 2;

	/**
	 * Gets the controller's state.
	 * 
	 * @return {@link #STATE_ONLINE}, {@link #STATE_OFFLINE} or {@link #STATE_ERROR}.
	 */
	int getState();
}
