package ej.basedriver.event;

import ej.basedriver.MultilevelSensor;

/**
 * Notified each time the sensor state changes
 */
public interface MultilevelSensorEvent extends Event<MultilevelSensor> {
	/**
	 * Measured value.<br/>
	 * The measure unit is MultilevelSensor dependent
	 * 
	 * @return measured value
	 */
	double getValue();
}
