package ej.basedriver.event.impl;

import ej.basedriver.Thermostat;
import ej.basedriver.ThermostatMode;
import ej.basedriver.event.ThermostatEvent;

/**
 * ThermostatEvent that keeps the mode the thermostat had when the event was created.
 */
public class DefaultThermostatEvent extends DefaultEvent<Thermostat> implements ThermostatEvent {

	private final ThermostatMode mode;

	/**
	 * Creates an event for the given thermostat, reading its mode.
	 * 
	 * @param device
	 *            the thermostat related to the event.
	 */
	public DefaultThermostatEvent(Thermostat device) {
		super(device);
		this.mode = device.getMode();
	}

	@Override
	public ThermostatMode getMode() {
		return this.mode;
	}

	@Override
	public double getValue(ThermostatMode mode) {
		// Unlike the mode, the value is asked of the device on every call. It reflects the current
		// setpoints, and an unsupported mode throws as the device does.
		return getDevice().getValue(mode);
	}
}
