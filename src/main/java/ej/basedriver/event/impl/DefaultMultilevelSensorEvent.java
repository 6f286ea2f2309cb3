package ej.basedriver.event.impl;

import ej.basedriver.MultilevelSensor;
import ej.basedriver.event.MultilevelSensorEvent;

/**
 * MultilevelSensorEvent that keeps the value the sensor had when the event was created.
 */
public class DefaultMultilevelSensorEvent extends DefaultEvent<MultilevelSensor> implements MultilevelSensorEvent {

	private final double value;

	/**
	 * Creates an event for the given sensor, reading its value.
	 * 
	 * @param device
	 *            the sensor related to the event.
	 */
	public DefaultMultilevelSensorEvent(MultilevelSensor device) {
		super(device);
		// The value is read once, here. For example, a sensor read at 21.5 that then moves to 3
		// still gives 21.5 from this event.
		this.value = device.getValue();
	}

	@Override
	public double getValue() {
		return this.value;
	}
}
