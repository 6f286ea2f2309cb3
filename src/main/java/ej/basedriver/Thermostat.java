package ej.basedriver;

import ej.ecom.Device;

/**
 * A thermostat.
 */
public interface Thermostat extends Device {

	/**
	 * The value of a temperature that is not valid.
	 */
	double INVALID_TEMPERATURE = -Double.MAX_VALUE;

	/**
	 * Gets the current mode.
	 * 
	 * @return the current {@link ThermostatMode}.
	 */
	ThermostatMode getMode();

	/**
	 * Gets the value for a mode. Unsupported modes throw an exception.
	 * 
	 * @param mode
	 *            the mode.
	 * @return the value in °C for the mode, or {@link #INVALID_TEMPERATURE}.
	 */
	double getValue(ThermostatMode mode);
}
