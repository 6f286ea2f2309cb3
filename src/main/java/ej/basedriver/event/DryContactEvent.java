package ej.basedriver.event;

import ej.basedriver.DryContact;

/**
 * Notified each time the dry contact state changes
 */
public interface DryContactEvent extends Event<DryContact> {

	/**
	 * Get the current DryContact state.
	 * 
	 * @return a number restricted to {@link DryContact#STATE_LOW}, {@link DryContact#STATE_HIGH} or error correction
	 *         code {@link Controller#STATE_ERROR}
	 */
	int getState();

}
