package ej.basedriver.event;

import ej.basedriver.SwitchWithReturnState;

/**
 * Notified each time the switch state changes.
 */
public interface SwitchStateEvent extends Event<SwitchWithReturnState> {
	/**
	 * Get the current switch state.
	 * 
	 * @return a number restricted to {@link Switch#STATE_OFF} or {@link Switch#STATE_ON}
	 */
	int getState();
}
