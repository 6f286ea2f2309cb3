/*
 * Specializes DeviceEventGenerator for multilevel sensors. postEvent and postError build a
 * DefaultMultilevelSensorEvent around the sensor and queue it on the executor. Handlers tied to
 * the event's device are called first, then handlers registered for every sensor.
 */
package ej.basedriver.event.generator.impl;

import ej.basedriver.MultilevelSensor;
import ej.basedriver.event.DeviceEventGenerator;
import ej.basedriver.event.MultilevelSensorEvent;
import ej.basedriver.event.impl.DefaultMultilevelSensorEvent;

import java.util.concurrent.Executor;

public class MultilevelSensorEventGenerator extends DeviceEventGenerator<MultilevelSensor, MultilevelSensorEvent> {

	public MultilevelSensorEventGenerator(Executor executor) {
		super(executor);
	}

	@Override
	protected MultilevelSensorEvent createEvent(MultilevelSensor device) {
		return new DefaultMultilevelSensorEvent(device);
	}

}
