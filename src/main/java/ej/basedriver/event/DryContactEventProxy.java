/*
 * Reads the dry contact state through invokeInt(), and returns -1 whenever that call throws.
 */
package ej.basedriver.event;

import ej.basedriver.DryContact;

public class DryContactEventProxy extends EventProxy<DryContact> implements DryContactEvent {

	@Override
	public int getState() {
		try {
			return invokeInt();
		} catch (Throwable e) {
			return -1;
		}
	}
}
