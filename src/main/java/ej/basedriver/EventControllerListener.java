package ej.basedriver;

import ej.basedriver.event.Event;
import ej.basedriver.event.EventHandler;
import ej.ecom.Device;

/**
 * {@link ControllerListener} that also manages event handlers.
 */
public interface EventControllerListener extends ControllerListener {

	//it is not possible to have the same method declared with different signature in different interface so
	//the generification is handled by the caller using casting where the caller is sure that there is a 
	//correspondance between D and E.
	<D extends Device, E extends Event<D>> void addEventHandler(String eventName, EventHandler<D,E> eventHandler,
			D device);

	<D extends Device, E extends Event<D>> void addEventHandler(String eventName, EventHandler<D,E> eventHandler);

	<D extends Device, E extends Event<D>> void removeEventHandler(EventHandler<D,E> eventHandler);
}
