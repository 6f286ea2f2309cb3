/*
 * Tests the device event generators and their default events, using generators whose executor runs
 * each task inline, so handlers have already been called when a post returns. The first tests
 * check that an event keeps its device and the state, value or mode read at posting, by changing
 * the device afterwards. The rest drive one dry-contact generator to check handler order, error
 * delivery, duplicate adds, removal by identity or predicate, and removal from inside a handler.
 */
package ej.basedriver.event;

import static ej.basedriver.event.RecordingHandler.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import ej.basedriver.Controller;
import ej.basedriver.DryContact;
import ej.basedriver.Switch;
import ej.basedriver.ThermostatMode;
import ej.basedriver.event.generator.impl.ControllerEventGenerator;
import ej.basedriver.event.generator.impl.DryContactEventGenerator;
import ej.basedriver.event.generator.impl.MultilevelSensorEventGenerator;
import ej.basedriver.event.generator.impl.SwitchEventGenerator;
import ej.basedriver.event.generator.impl.SwitchStateEventGenerator;
import ej.basedriver.event.generator.impl.ThermostatEventGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DeviceEventGeneratorTest {

	/**
	 * JUnit builds a new instance for each test method, so these devices, the log and the
	 * generator start fresh in every test.
	 */
	private final FakeDevice device = new FakeDevice();
	/**
	 * Used only to check that a handler added for one device does not receive another device's
	 * events.
	 */
	private final FakeDevice other = new FakeDevice();
	private final List<String> log = new ArrayList<>();
	/**
	 * Runnable::run runs whatever the generator hands it at once on the test thread, which lets
	 * the asserts read the log right after postEvent.
	 */
	private final DryContactEventGenerator generator = new DryContactEventGenerator(Runnable::run);

	@Test
	public void controllerEventKeepsStateReadAtPosting() {
		this.device.state = Controller.STATE_ONLINE;
		ControllerEvent event = post(new ControllerEventGenerator(Runnable::run), this.device);
		// Changing the device after posting shows that the event copied the state: the assert
		// still expects online.
		this.device.state = Controller.STATE_ERROR;
		assertSame(this.device, event.getDevice());
		assertEquals(Controller.STATE_ONLINE, event.getState());
	}

	@Test
	public void dryContactEventKeepsStateReadAtPosting() {
		this.device.state = DryContact.STATE_HIGH;
		DryContactEvent event = post(this.generator, this.device);
		this.device.state = DryContact.STATE_LOW;
		assertSame(this.device, event.getDevice());
		assertEquals(DryContact.STATE_HIGH, event.getState());
	}

	@Test
	public void switchStateEventKeepsStateReadAtPosting() {
		this.device.state = Switch.STATE_ON;
		SwitchStateEvent event = post(new SwitchStateEventGenerator(Runnable::run), this.device);
		this.device.state = Switch.STATE_OFF;
		assertSame(this.device, event.getDevice());
		assertEquals(Switch.STATE_ON, event.getState());
	}

	@Test
	public void multilevelSensorEventKeepsValueReadAtPosting() {
		this.device.value = 21.5;
		MultilevelSensorEvent event = post(new MultilevelSensorEventGenerator(Runnable::run), this.device);
		// The sensor now reads 3, yet 21.5 is expected, so the event must have kept the value read
		// at posting.
		this.device.value = 3;
		assertSame(this.device, event.getDevice());
		assertEquals(21.5, event.getValue(), 0);
	}

	@Test
	public void thermostatEventKeepsModeAndAsksDeviceForValue() {
		this.device.mode = ThermostatMode.HEATING;
		// Only COOLING gets a setpoint. The later getValue call works because the event asks the
		// device at call time; asking for HEATING would throw from FakeDevice.
		this.device.setpoints.put(ThermostatMode.COOLING, 26.0);
		ThermostatEvent event = post(new ThermostatEventGenerator(Runnable::run), this.device);
		this.device.mode = ThermostatMode.COOLING;
		assertSame(this.device, event.getDevice());
		assertSame(ThermostatMode.HEATING, event.getMode());
		assertEquals(26.0, event.getValue(ThermostatMode.COOLING), 0);
	}

	@Test
	public void switchEventHoldsDevice() {
		assertSame(this.device, post(new SwitchEventGenerator(Runnable::run), this.device).getDevice());
	}

	@Test
	public void deviceHandlerGetsOnlyItsDeviceBeforeHandlersForAll() {
		this.generator.addEventHandler(new RecordingHandler<>("all", this.log));
		this.generator.addEventHandler(new RecordingHandler<>("device", this.log), this.device);
		// The post for other reaches only the all-device handler. The post for device reaches
		// both, and the expected log puts the device handler first.
		this.generator.postEvent(this.other);
		this.generator.postEvent(this.device);
		assertEquals(Arrays.asList("all event", "device event", "all event"), this.log);
	}

	@Test
	public void postErrorReachesHandleError() {
		this.generator.addEventHandler(new RecordingHandler<>("all", this.log));
		this.generator.postError(this.device);
		assertEquals(Arrays.asList("all error"), this.log);
	}

	@Test
	public void handlersAreAddedOnceAndRemovedByIdentityOrFilter() {
		RecordingHandler<DryContact, DryContactEvent> kept = new RecordingHandler<>("kept", this.log);
		RecordingHandler<DryContact, DryContactEvent> removed = new RecordingHandler<>("removed", this.log);
		RecordingHandler<DryContact, DryContactEvent> filtered = new RecordingHandler<>("filtered", this.log);
		// kept is in this list twice, yet the log below shows it once per registration list, so a
		// second add of the same handler is ignored.
		for (RecordingHandler<DryContact, DryContactEvent> handler : Arrays.asList(kept, removed, filtered, kept)) {
			this.generator.addEventHandler(handler);
			this.generator.addEventHandler(handler, this.device);
		}
		this.generator.postEvent(this.device);
		assertEquals(Arrays.asList("kept event", "removed event", "filtered event", "kept event", "removed event",
				"filtered event"), this.log);

		this.log.clear();
		this.generator.removeEventHandler(removed);
		// Removing by identity and removing by predicate both drop the handler from the all-device
		// list and from the device list, which leaves kept twice.
		this.generator.removeEventHandlers(handler -> handler == filtered);
		this.generator.postEvent(this.device);
		assertEquals(Arrays.asList("kept event", "kept event"), this.log);
	}

	@Test
	public void handlerRemovingItselfWhileNotifiedLetsTheOthersRun() {
		this.generator.addEventHandler(new RecordingHandler<DryContact, DryContactEvent>("once", this.log) {
			@Override
			public void handleEvent(DryContactEvent event) {
				super.handleEvent(event);
				// The handler removes itself during notification. The handler after it must still
				// run on the first post, and only that other handler runs on the second.
				DeviceEventGeneratorTest.this.generator.removeEventHandler(this);
			}
		});
		this.generator.addEventHandler(new RecordingHandler<>("all", this.log));
		this.generator.postEvent(this.device);
		this.generator.postEvent(this.device);
		assertEquals(Arrays.asList("once event", "all event", "all event"), this.log);
	}
}
