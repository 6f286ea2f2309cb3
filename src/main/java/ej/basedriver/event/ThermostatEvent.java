package ej.basedriver.event;

import ej.basedriver.Thermostat;
import ej.basedriver.ThermostatMode;

/**
 * Notified each time the value changes
 */
public interface ThermostatEvent extends Event<Thermostat> {

	/**
	 * Get the current mode
	 * 
	 * @return the current {@link ThermostatMode}
	 */
	ThermostatMode getMode();

	/**
	 * Get value for a specific mode. Note that unsupported modes will throw an exception
	 * 
	 * @return the value in °C corresponding to the temperate of the relative mode or
	 *         {@link Thermostat#INVALID_TEMPERATURE}
	 */
	double getValue(ThermostatMode mode);

}
