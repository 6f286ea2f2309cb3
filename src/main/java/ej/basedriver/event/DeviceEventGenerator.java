package ej.basedriver.event;

import ej.ecom.Device;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Generate event when a Device is registered, update or error.
 * 
 * @param <D>
 *            the device type that generates the event.
 * @param <E>
 *            the event type that is generated.
 */
public abstract class DeviceEventGenerator<D extends Device, E extends Event<D>> {

	/**
	 * Runs each posted event, so handlers are called on executor threads rather than the posting
	 * thread.
	 */
	private final Executor executor;
	/**
	 * Event handlers that should receive the callback only for a given device.
	 */
	private final Map<D, List<EventHandler<D, E>>> specificEventHandlers;

	/**
	 * Handlers notified for every device of the managed type, after the device-specific ones.
	 */
	private final List<EventHandler<D, E>> genericEventHandlers;

	public DeviceEventGenerator(Executor executor) {
		this.executor = executor;
		this.specificEventHandlers = new HashMap<>();
		this.genericEventHandlers = new ArrayList<>();
	}

	/**
	 * Registers the given event handler. It will be notified for any change for all instances of the managed device
	 * type.
	 * 
	 * @param eventHandler
	 *            the handler to register.
	 */
	public void addEventHandler(EventHandler<D, E> eventHandler) {
		synchronized (this.genericEventHandlers) {
			add(this.genericEventHandlers, eventHandler);
		}
	}

	/**
	 * Registers the given event handler. It will only be notified for any change for the specified instance.
	 * 
	 * @param eventHandler
	 *            the handler to register.
	 * @param device
	 *            the device to register to.
	 */
	public void addEventHandler(EventHandler<D, E> eventHandler, D device) {
		// The map lock is held until the handler is in the list, so a removal cannot drop the
		// entry in between.
		synchronized (this.specificEventHandlers) {
			// The per-device list is created lazily, so a device has a map entry only while at least
			// one handler is registered for it.
			List<EventHandler<D, E>> eventHandlers = this.specificEventHandlers.get(device);
			if (eventHandlers == null) {
				eventHandlers = new ArrayList<>();
				this.specificEventHandlers.put(device, eventHandlers);
			}

			// A handler already in the list is not added again, so each handler is notified at most
			// once per list.
			synchronized (eventHandlers) {
				add(eventHandlers, eventHandler);
			}
		}
	}

	/**
	 * Unregisters the given handler for every instance of the device type.
	 * 
	 * @param eventHandler
	 *            the event handler to unregister.
	 */
	public void removeEventHandler(EventHandler<?, ?> eventHandler) {
		// Matching uses reference identity, not equals, so only that exact instance is removed.
		removeEventHandlers(new EventHandlerFilter() {
			@Override
			public boolean accept(EventHandler<?, ?> handler) {
				if (handler == eventHandler) {
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * Allows to remove handler based on a filter.
	 * 
	 * @param eventHandlerFilter
	 *            The filter to remove handler.
	 */
	public void removeEventHandlers(EventHandlerFilter eventHandlerFilter) {
		synchronized (this.specificEventHandlers) {
			// The map iterator is used for removal so that emptied device entries can be dropped
			// during the walk.
			Iterator<D> deviceIterator = this.specificEventHandlers.keySet().iterator();
			while (deviceIterator.hasNext()) {
				D device = deviceIterator.next();
				List<EventHandler<D, E>> list = this.specificEventHandlers.get(device);
				// Locks the list to keep notifyEventHandlers from copying it while it is being
				// modified.
				synchronized (list) {
					removeEventHandlers(list, eventHandlerFilter);
				}
				// Removing empty lists keeps the rule that a map entry only exists while it holds
				// handlers.
				if (list.isEmpty()) {
					deviceIterator.remove();
				}
			}
		}

		synchronized (this.genericEventHandlers) {
			removeEventHandlers(this.genericEventHandlers, eventHandlerFilter);
		}
	}

	/**
	 * Removes in the given list the item that are accepted by the given filter.
	 * 
	 * @param eventHandlers
	 *            the list from which the elements to remove must be looked for.
	 * @param eventHandlerFilter
	 *            the filter the elements must be accepted by to be removed.
	 * @return <code>true</code> if at least one handler was removed, <code>false</code> otherwise.
	 */
	private boolean removeEventHandlers(List<EventHandler<D, E>> eventHandlers, EventHandlerFilter eventHandlerFilter) {
		boolean removed = false;
		Iterator<EventHandler<D, E>> eventHandlerIterator = eventHandlers.iterator();
		while (eventHandlerIterator.hasNext()) {
			EventHandler<?, ?> next = eventHandlerIterator.next();
			if (eventHandlerFilter.accept(next)) {
				eventHandlerIterator.remove();
				removed = true;
			}
		}
		return removed;
	}

	/**
	 * Registers the given event handler to the given list of handlers.
	 * 
	 * @param eventHandlers
	 *            the current list of event handlers.
	 * @param eventHandler
	 *            the handler to register to the list.
	 */
	private boolean add(List<EventHandler<D, E>> eventHandlers, EventHandler<D, E> eventHandler) {
		// A handler that is already present makes this return false and leaves the list unchanged.
		if (!eventHandlers.contains(eventHandler)) {
			return eventHandlers.add(eventHandler);
		}
		return false;
	}

	/**
	 * Posts an event.
	 * 
	 * @param device
	 *            the device related to the event.
	 */
	public void postEvent(D device) {
		// The event is created on the calling thread but delivered later on the executor.
		this.executor.execute(new DeviceEventGeneratorRunnable(createEvent(device), false));
	}

	/**
	 * Posts an error event.
	 * 
	 * @param device
	 *            the device related to the event.
	 */
	public void postError(D device) {
		// Same as postEvent, except that handlers get handleError instead of handleEvent.
		this.executor.execute(new DeviceEventGeneratorRunnable(createEvent(device), true));
	}

	/**
	 * Creates the relevant event for the specific device.
	 * 
	 * @param device
	 *            the device the event is related to.
	 * @return The event to notify the handlers.
	 */
	protected abstract E createEvent(D device);

	/**
	 * Runnable used to post the event on the executor. The runnable retrieves device specific handlers and generic
	 * handlers and then notifies them.
	 */
	class DeviceEventGeneratorRunnable implements Runnable {
		private final D device;
		private final E event;
		private final boolean error;

		public DeviceEventGeneratorRunnable(E event, boolean error) {
			this.event = event;
			// The device is read from the event, not passed in, so the specific handlers are
			// looked up for whatever device the event reports.
			this.device = event.getDevice();
			this.error = error;
		}

		@Override
		public void run() {
			// Device-specific handlers are notified first, and then the generic ones.
			List<EventHandler<D, E>> eventHandlers;
			synchronized (DeviceEventGenerator.this.specificEventHandlers) {
				eventHandlers = DeviceEventGenerator.this.specificEventHandlers.get(this.device);
			}
			if (eventHandlers != null) {
				notifyEventHandlers(eventHandlers);
			}

			notifyEventHandlers(DeviceEventGenerator.this.genericEventHandlers);
		}

		private void notifyEventHandlers(List<EventHandler<D, E>> eventHandlers) {
			// The handlers are notified from a copy taken under the lock and run outside it, so a
			// handler may add or remove handlers, itself included, while the others are still to be
			// notified.
			List<EventHandler<D, E>> copy;
			synchronized (eventHandlers) {
				copy = new ArrayList<>(eventHandlers);
			}
			for (EventHandler<D, E> eventHandler : copy) {
				if (this.error) {
					eventHandler.handleError(this.event);
				} else {
					eventHandler.handleEvent(this.event);
				}
			}
		}
	}
}
