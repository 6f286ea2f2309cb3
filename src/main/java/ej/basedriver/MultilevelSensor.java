package ej.basedriver;

import ej.ecom.Device;

/**
 * A sensor that measures a value.
 */
public interface MultilevelSensor extends Device {

	/**
	 * Gets the measured value, in a unit that depends on the sensor.
	 * 
	 * @return the measured value.
	 */
	double getValue();
}
