package ej.basedriver;

/**
 * The setpoint modes of a thermostat.
 */
public enum ThermostatMode {

	/**
	 * Heating setpoint.
	 */
	HEATING,

	/**
	 * Cooling setpoint.
	 */
	COOLING
}
