package ej.basedriver.event;

import ej.basedriver.Controller;

/**
 * Notified each time the controller state changes.
 */
public interface ControllerEvent extends Event<Controller> {
	/**
	 * Get controller's state.
	 * 
	 * @return a number restricted to {@link Controller#STATE_ONLINE},
	 *         {@link Controller#STATE_OFFLINE} or {@link Controller#STATE_ERROR}.
	 */
	int getState();
}
