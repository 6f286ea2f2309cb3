/*
 * Reads the controller state through invokeInt(), and returns -1 whenever that call throws.
 */
package ej.basedriver.event;

import ej.basedriver.Controller;

public class ControllerEventProxy extends EventProxy<Controller> implements ControllerEvent {

	@Override
	public int getState() {
		try {
			return invokeInt();
		} catch (Throwable e) {
			return -1;
		}
	}
}
