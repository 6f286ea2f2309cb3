package ej.basedriver.event;

import ej.ecom.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * Handler that logs each call under its name and keeps the last event it received.
 */
class RecordingHandler<D extends Device, E extends Event<D>> implements EventHandler<D, E> {

	private final String name;
	private final List<String> log;
	/**
	 * This is set by both handleEvent and handleError, so it holds the last event of either kind.
	 */
	E last;

	RecordingHandler(String name, List<String> log) {
		this.name = name;
		this.log = log;
	}

	@Override
	public void handleEvent(E event) {
		this.log.add(this.name + " event");
		this.last = event;
	}

	@Override
	public void handleError(E event) {
		this.log.add(this.name + " error");
		this.last = event;
	}

	/**
	 * Posts an event for the device to a handler for all devices and returns what it received.
	 */
	static <D extends Device, E extends Event<D>> E post(DeviceEventGenerator<D, E> generator, D device) {
		// last is read right after posting, so the generator must run handlers on the calling
		// thread, as Runnable::run does; otherwise this returns null.
		RecordingHandler<D, E> handler = new RecordingHandler<>("all", new ArrayList<>());
		// Every call adds a new handler, and it stays registered on the generator.
		generator.addEventHandler(handler);
		generator.postEvent(device);
		return handler.last;
	}
}
