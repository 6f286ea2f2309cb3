package ej.basedriver.event;

/**
 * Defines a filter used to remove event handler.
 * 
 * @see DeviceEventGenerator#removeEventHandlers(EventHandlerFilter)
 */
public interface EventHandlerFilter {

	/**
	 * Defines whether the given event handler should be removed.
	 * 
	 * @param eventHandler
	 *            the event handler under test.
	 * @return <code>true</code> if the given event handler must be removed, <code>false</code> otherwise.
	 */
	boolean accept(EventHandler<?, ?> eventHandler);

}
