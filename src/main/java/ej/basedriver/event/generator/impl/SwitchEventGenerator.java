/*
 * Specializes DeviceEventGenerator for switches. A DefaultSwitchEvent wraps the switch for each
 * posted event or error, and the executor delivers it to that device's handlers first and then to
 * the generic ones.
 */
package ej.basedriver.event.generator.impl;

import ej.basedriver.Switch;
import ej.basedriver.event.DeviceEventGenerator;
import ej.basedriver.event.SwitchEvent;
import ej.basedriver.event.impl.DefaultSwitchEvent;

import java.util.concurrent.Executor;

public class SwitchEventGenerator extends DeviceEventGenerator<Switch, SwitchEvent> {

	public SwitchEventGenerator(Executor executor) {
		super(executor);
	}

	@Override
	protected SwitchEvent createEvent(Switch device) {
		return new DefaultSwitchEvent(device);
	}
}
