package example;

import ej.basedriver.DryContact;
import ej.basedriver.event.DryContactEvent;
import ej.basedriver.event.EventHandler;
import ej.basedriver.event.generator.impl.DryContactEventGenerator;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Plays a driver and an application: each argument HIGH or LOW sets the state of an in-memory door
 * contact and posts an event, any other word posts an error, and two handlers print what they receive.
 */
public class DoorContactExample {

	/**
	 * The door contact, as a driver implements it.
	 */
	static class DoorContact implements DryContact {

		/**
		 * Starts at 0, which is STATE_LOW.
		 */
		private int state;

		@Override
		public int getState() {
			return this.state;
		}

		@Override
		public String toString() {
			return "door";
		}
	}

	/**
	 * An application's handler that prints what it receives.
	 */
	static class PrintingHandler implements EventHandler<DryContact, DryContactEvent> {

		private final String name;

		PrintingHandler(String name) {
			this.name = name;
		}

		@Override
		public void handleEvent(DryContactEvent event) {
			// Any state other than STATE_HIGH prints as LOW.
			String state = event.getState() == DryContact.STATE_HIGH ? "HIGH" : "LOW";
			System.out.println(this.name + ": " + event.getDevice() + " " + state);
		}

		@Override
		public void handleError(DryContactEvent event) {
			System.out.println(this.name + ": " + event.getDevice() + " error");
		}
	}

	/**
	 * Runs the example.
	 * 
	 * @param args
	 *            the states to post: HIGH, LOW, or any other word for an error.
	 * @throws InterruptedException
	 *             if interrupted while waiting for the handlers.
	 */
	public static void main(String[] args) throws InterruptedException {
		// Handlers that print are expected to finish before main returns, so main waits on this
		// executor after the last post.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		DryContactEventGenerator generator = new DryContactEventGenerator(executor);
		DoorContact door = new DoorContact();
		generator.addEventHandler(new PrintingHandler("all dry contacts"));
		// This handler sees only posts for this door, and runs before the handler for all dry
		// contacts.
		generator.addEventHandler(new PrintingHandler("this door"), door);
		for (String arg : args) {
			if (arg.equals("HIGH") || arg.equals("LOW")) {
				// The state must be set before posting because the event reads it when it is
				// created; setting it later would not change what the handlers print.
				door.state = arg.equals("HIGH") ? DryContact.STATE_HIGH : DryContact.STATE_LOW;
				generator.postEvent(door);
			} else {
				// An error leaves the door's state as it was.
				generator.postError(door);
			}
		}
		// Posts made before shutdown still run. If they take longer than 10 seconds, main returns
		// without them, because the result of awaitTermination is ignored.
		executor.shutdown();
		executor.awaitTermination(10, TimeUnit.SECONDS);
	}
}
