/*
 * In-memory device that implements every device type from plain fields, which tests set directly
 * between posts.
 */
package ej.basedriver.event;

import ej.basedriver.Controller;
import ej.basedriver.DryContact;
import ej.basedriver.MultilevelSensor;
import ej.basedriver.SwitchWithReturnState;
import ej.basedriver.Thermostat;
import ej.basedriver.ThermostatMode;

import java.util.EnumMap;
import java.util.Map;

/**
 * In-memory device of every type, as a driver would implement one; a mode without setpoint is
 * unsupported.
 */
class FakeDevice implements Controller, DryContact, MultilevelSensor, SwitchWithReturnState, Thermostat {

	/**
	 * Backs getState for controller, dry contact and switch alike, so 1 reads as online, high and
	 * on.
	 */
	int state;
	double value;
	ThermostatMode mode;
	final Map<ThermostatMode, Double> setpoints = new EnumMap<>(ThermostatMode.class);

	@Override
	public int getState() {
		return this.state;
	}

	@Override
	public double getValue() {
		return this.value;
	}

	@Override
	public ThermostatMode getMode() {
		return this.mode;
	}

	@Override
	public double getValue(ThermostatMode mode) {
		Double setpoint = this.setpoints.get(mode);
		// A mode with no setpoint throws instead of returning a value; so does null, because
		// EnumMap.get returns null for it.
		if (setpoint == null) {
			throw new IllegalArgumentException("unsupported mode " + mode);
		}
		return setpoint.doubleValue();
	}
}
