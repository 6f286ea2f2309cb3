/*
 * Forwards every listener call, including adding and removing event handlers, through the
 * inherited invoke(). Each method catches any Throwable from that call and returns normally. A
 * failing call is silent: the caller gets no exception, no result, and no sign that a handler was
 * not added or removed.
 */
package ej.basedriver;

import ej.basedriver.event.Event;
import ej.basedriver.event.EventHandler;
import ej.ecom.Device;
import ej.kf.Proxy;

public class EventControllerListenerProxy extends Proxy<ControllerListener> implements EventControllerListener {

	public <D extends Device> void onError(Class<D> deviceType, D device) {
		try {
			invoke();
		} catch (Throwable e) {
		}
	}

	public <D extends Device> void onEvent(Class<D> deviceType, D device) {
		try {
			invoke();
		} catch (Throwable e) {
		}
	}

	public <D extends Device> void onRegister(Class<D> deviceType, D device) {
		try {
			invoke();
		} catch (Throwable e) {
		}
	}

	public <D extends Device> void onUnregister(D device) {
		try {
			invoke();
		} catch (Throwable e) {
		}
	}

	@Override
	public <D extends Device, E extends Event<D>> void addEventHandler(String eventName,
			EventHandler<D, E> eventHandler, D device) {
		try {
			invoke();
		} catch (Throwable e) {
		}
	}

	@Override
	public <D extends Device, E extends Event<D>> void addEventHandler(String eventName,
			EventHandler<D, E> eventHandler) {
		try {
			invoke();
		} catch (Throwable e) {
		}
	}

	@Override
	public <D extends Device, E extends Event<D>> void removeEventHandler(EventHandler<D, E> eventHandler) {
		try {
			invoke();
		} catch (Throwable e) {
		}
	}

}
