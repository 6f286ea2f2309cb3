/*
 * Reads the measured value through invokeDouble(); if that call throws, Double.MAX_VALUE is
 * returned in place of a measurement.
 */
package ej.basedriver.event;

import ej.basedriver.MultilevelSensor;

public class MultilevelSensorEventProxy extends EventProxy<MultilevelSensor> implements MultilevelSensorEvent {

	@Override
	public double getValue() {
		try {
			return invokeDouble();
		} catch (Throwable e) {
		}
		return Double.MAX_VALUE;
	}

}
