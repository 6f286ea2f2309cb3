/*
 * Returns the switch state read through invokeInt(), or -1 when the proxied call throws.
 */
package ej.basedriver.event;

import ej.basedriver.SwitchWithReturnState;

public class SwitchStateEventProxy extends EventProxy<SwitchWithReturnState> implements SwitchStateEvent {
	@Override
	public int getState() {
		try {
			return invokeInt();
		} catch (Throwable e) {
			return -1;
		}
	}
}
