/*
 * Fetches the event's device through invokeRef() and casts it to D, returning null when the call
 * throws.
 */
package ej.basedriver.event;

import ej.ecom.Device;
import ej.kf.Proxy;

public class EventProxy<D extends Device> extends Proxy<Event<D>> implements Event<D> {

	@Override
	public D getDevice() {
		try {
			return (D) invokeRef();
		} catch (Throwable e) {
		}
		return null;
	}
}
