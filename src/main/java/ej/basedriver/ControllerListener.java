package ej.basedriver;

import ej.ecom.Device;

/**
 * Notified of the devices a controller registers, unregisters, and reports an event or an error for.
 */
public interface ControllerListener {

	/**
	 * Called when a device is registered.
	 * 
	 * @param deviceType
	 *            the type the device is registered under.
	 * @param device
	 *            the registered device.
	 */
	<D extends Device> void onRegister(Class<D> deviceType, D device);

	/**
	 * Called when a device is unregistered.
	 * 
	 * @param device
	 *            the unregistered device.
	 */
	<D extends Device> void onUnregister(D device);

	/**
	 * Called when a device reports an event.
	 * 
	 * @param deviceType
	 *            the type the device is registered under.
	 * @param device
	 *            the device.
	 */
	<D extends Device> void onEvent(Class<D> deviceType, D device);

	/**
	 * Called when a device reports an error.
	 * 
	 * @param deviceType
	 *            the type the device is registered under.
	 * @param device
	 *            the device.
	 */
	<D extends Device> void onError(Class<D> deviceType, D device);
}
