/*
 * Forwards the mode and per-mode value reads to the proxied event. On any Throwable, each method
 * prints the stack trace and returns a fallback: null for the mode, Double.MAX_VALUE for the
 * value.
 */
package ej.basedriver.event;

import ej.basedriver.Thermostat;
import ej.basedriver.ThermostatMode;

public class ThermostatEventProxy extends EventProxy<Thermostat> implements ThermostatEvent {

	@Override
	public ThermostatMode getMode() {
		try {
			return (ThermostatMode) invokeRef();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public double getValue(ThermostatMode mode) {
		try {
			return invokeDouble();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return Double.MAX_VALUE;
	}
}
