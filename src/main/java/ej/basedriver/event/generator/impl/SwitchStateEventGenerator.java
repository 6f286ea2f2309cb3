/*
 * Specializes DeviceEventGenerator for switches that report their state. Each post builds a
 * DefaultSwitchStateEvent for the device and runs it on the executor. Handlers registered for that
 * device are notified before handlers registered for all devices.
 */
package ej.basedriver.event.generator.impl;

import ej.basedriver.SwitchWithReturnState;
import ej.basedriver.event.DeviceEventGenerator;
import ej.basedriver.event.SwitchStateEvent;
import ej.basedriver.event.impl.DefaultSwitchStateEvent;

import java.util.concurrent.Executor;

public class SwitchStateEventGenerator extends DeviceEventGenerator<SwitchWithReturnState, SwitchStateEvent> {

	public SwitchStateEventGenerator(Executor executor) {
		super(executor);
	}

	@Override
	protected SwitchStateEvent createEvent(SwitchWithReturnState device) {
		return new DefaultSwitchStateEvent(device);
	}
}
