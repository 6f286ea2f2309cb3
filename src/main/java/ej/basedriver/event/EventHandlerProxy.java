/*
 * Forwards handleEvent and handleError through invoke() and drops any Throwable, so a failing
 * proxied handler does not break the caller's notification loop.
 */
package ej.basedriver.event;

import ej.ecom.Device;
import ej.kf.Proxy;

public class EventHandlerProxy<D extends Device, E extends Event<D>> extends Proxy<EventHandler<D,E>>
		implements EventHandler<D,E> {

	@Override
	public void handleEvent(E event) {
		try {
			invoke();
		} catch (Throwable e) {}
	}

	@Override
	public void handleError(E event) {
		try {
			invoke();
		} catch (Throwable e) {}
	}

}
