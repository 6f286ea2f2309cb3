/*
 * Specializes DeviceEventGenerator for thermostats. postEvent and postError wrap the thermostat in
 * a DefaultThermostatEvent and dispatch it on the executor, first to handlers of the event's
 * device and then to generic handlers.
 */
package ej.basedriver.event.generator.impl;

import ej.basedriver.Thermostat;
import ej.basedriver.event.DeviceEventGenerator;
import ej.basedriver.event.ThermostatEvent;
import ej.basedriver.event.impl.DefaultThermostatEvent;

import java.util.concurrent.Executor;

public class ThermostatEventGenerator extends DeviceEventGenerator<Thermostat, ThermostatEvent> {

	public ThermostatEventGenerator(Executor executor) {
		super(executor);
	}

	@Override
	protected ThermostatEvent createEvent(Thermostat device) {
		return new DefaultThermostatEvent(device);
	}

}
