/*
 * Specializes DeviceEventGenerator for controllers. postEvent and postError wrap the controller in
 * a DefaultControllerEvent and run it on the executor. Handlers registered for the event's device
 * are notified first, then the generic ones.
 */
package ej.basedriver.event.generator.impl;

import ej.basedriver.Controller;
import ej.basedriver.event.ControllerEvent;
import ej.basedriver.event.DeviceEventGenerator;
import ej.basedriver.event.impl.DefaultControllerEvent;

import java.util.concurrent.Executor;

public class ControllerEventGenerator extends DeviceEventGenerator<Controller, ControllerEvent> {

	public ControllerEventGenerator(Executor executor) {
		super(executor);
	}

	@Override
	protected ControllerEvent createEvent(Controller device) {
		return new DefaultControllerEvent(device);
	}

}
