package ej.basedriver;

import ej.ecom.Device;

/**
 * A switch.
 */
public interface Switch extends Device {

	/**
	 * The switch is off.
	 */
	int STATE_OFF = 0;

	/**
	 * The switch is on.
	 */
	int STATE_ON = 1;
}
