/*
 * Specializes DeviceEventGenerator for dry contacts. Each posted event or error wraps the contact
 * in a DefaultDryContactEvent, which the base class sends on its executor to device-specific
 * handlers and then to generic handlers.
 */
package ej.basedriver.event.generator.impl;

import ej.basedriver.DryContact;
import ej.basedriver.event.DeviceEventGenerator;
import ej.basedriver.event.DryContactEvent;
import ej.basedriver.event.impl.DefaultDryContactEvent;

import java.util.concurrent.Executor;

public class DryContactEventGenerator extends DeviceEventGenerator<DryContact, DryContactEvent> {

	public DryContactEventGenerator(Executor executor) {
		super(executor);
	}

	@Override
	protected DryContactEvent createEvent(DryContact device) {
		return new DefaultDryContactEvent(device);
	}
}
