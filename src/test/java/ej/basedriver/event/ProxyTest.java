/*
 * Tests the event, handler and listener proxies by binding each one either to a real object or to
 * an object whose every method throws, then checking what the proxy returns. Each event proxy must
 * read through to the event it is bound to. When that event throws, it must return a fallback
 * instead: -1 for int states, Double.MAX_VALUE for doubles and null for references. A handler
 * proxy must forward events and errors, and the listener proxy must pass on every call with its
 * arguments.
 */
package ej.basedriver.event;

import static ej.basedriver.event.RecordingHandler.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import ej.basedriver.Controller;
import ej.basedriver.DryContact;
import ej.basedriver.EventControllerListener;
import ej.basedriver.EventControllerListenerProxy;
import ej.basedriver.MultilevelSensor;
import ej.basedriver.Switch;
import ej.basedriver.SwitchWithReturnState;
import ej.basedriver.Thermostat;
import ej.basedriver.ThermostatMode;
import ej.basedriver.event.generator.impl.ControllerEventGenerator;
import ej.basedriver.event.generator.impl.DryContactEventGenerator;
import ej.basedriver.event.generator.impl.MultilevelSensorEventGenerator;
import ej.basedriver.event.generator.impl.SwitchEventGenerator;
import ej.basedriver.event.generator.impl.SwitchStateEventGenerator;
import ej.basedriver.event.generator.impl.ThermostatEventGenerator;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ProxyTest {

	/**
	 * One FakeDevice backs every event type, so a single set of fields feeds all six generators.
	 */
	private final FakeDevice device = new FakeDevice();
	private final ControllerEventProxy controller = new ControllerEventProxy();
	private final DryContactEventProxy dryContact = new DryContactEventProxy();
	private final SwitchStateEventProxy switchState = new SwitchStateEventProxy();
	private final MultilevelSensorEventProxy sensor = new MultilevelSensorEventProxy();
	private final ThermostatEventProxy thermostat = new ThermostatEventProxy();
	private final SwitchEventProxy switchProxy = new SwitchEventProxy();

	/**
	 * An object of every event and handler type whose every method throws.
	 */
	private final Object failing = Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] { ControllerEvent.class, DryContactEvent.class, SwitchStateEvent.class,
					MultilevelSensorEvent.class, ThermostatEvent.class, SwitchEvent.class, EventHandler.class },
			(proxy, method, args) -> {
				// Every method throws an IllegalStateException named after the method, including
				// the methods of EventHandler. This lets one object serve as any bound event or
				// handler that fails.
				throw new IllegalStateException(method.getName());
			});

	@Test
	public void eventProxiesReadThroughBoundEvents() {
		// 1 is STATE_ONLINE, STATE_HIGH and STATE_ON at once, so all three int-state proxies
		// expect 1.
		this.device.state = 1;
		this.device.value = 4.5;
		this.device.mode = ThermostatMode.HEATING;
		this.device.setpoints.put(ThermostatMode.HEATING, 19.0);
		this.device.setpoints.put(ThermostatMode.COOLING, 26.0);
		// post adds a recording handler to a fresh inline generator and returns the event it
		// received, so each proxy is bound to a real default event.
		this.controller.bind(post(new ControllerEventGenerator(Runnable::run), this.device));
		this.dryContact.bind(post(new DryContactEventGenerator(Runnable::run), this.device));
		this.switchState.bind(post(new SwitchStateEventGenerator(Runnable::run), this.device));
		this.sensor.bind(post(new MultilevelSensorEventGenerator(Runnable::run), this.device));
		this.thermostat.bind(post(new ThermostatEventGenerator(Runnable::run), this.device));
		this.switchProxy.bind(post(new SwitchEventGenerator(Runnable::run), this.device));

		assertEquals(1, this.controller.getState());
		assertEquals(1, this.dryContact.getState());
		assertEquals(1, this.switchState.getState());
		assertEquals(4.5, this.sensor.getValue(), 0);
		assertSame(ThermostatMode.HEATING, this.thermostat.getMode());
		// The value comes from the device's setpoints through the event: COOLING gives 26.0 even
		// though the mode is HEATING.
		assertEquals(26.0, this.thermostat.getValue(ThermostatMode.COOLING), 0);
		for (EventProxy<?> proxy : Arrays.asList(this.controller, this.dryContact, this.switchState, this.sensor,
				this.thermostat, this.switchProxy)) {
			assertSame(this.device, proxy.getDevice());
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	public void eventProxiesFallBackWhenBoundEventThrows() {
		// The casts only satisfy the compiler. The dynamic proxy implements every event interface,
		// and each call on it throws.
		this.controller.bind((Event<Controller>) this.failing);
		this.dryContact.bind((Event<DryContact>) this.failing);
		this.switchState.bind((Event<SwitchWithReturnState>) this.failing);
		this.sensor.bind((Event<MultilevelSensor>) this.failing);
		this.thermostat.bind((Event<Thermostat>) this.failing);
		this.switchProxy.bind((Event<Switch>) this.failing);

		assertEquals(-1, this.controller.getState());
		assertEquals(-1, this.dryContact.getState());
		assertEquals(-1, this.switchState.getState());
		assertEquals(Double.MAX_VALUE, this.sensor.getValue(), 0);
		assertNull(this.thermostat.getMode());
		assertEquals(Double.MAX_VALUE, this.thermostat.getValue(ThermostatMode.HEATING), 0);
		// getDevice on a failing event falls back to null, which is checked here on the switch
		// proxy.
		assertNull(this.switchProxy.getDevice());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void handlerProxyForwardsAndFailingHandlerDoesNotStopOthers() {
		List<String> log = new ArrayList<>();
		RecordingHandler<DryContact, DryContactEvent> bound = new RecordingHandler<>("bound", log);
		RecordingHandler<DryContact, DryContactEvent> other = new RecordingHandler<>("other", log);
		EventHandlerProxy<DryContact, DryContactEvent> forwarding = new EventHandlerProxy<>();
		EventHandlerProxy<DryContact, DryContactEvent> failingProxy = new EventHandlerProxy<>();
		forwarding.bind(bound);
		failingProxy.bind((EventHandler<DryContact, DryContactEvent>) this.failing);
		DryContactEventGenerator generator = new DryContactEventGenerator(Runnable::run);
		// The failing handler is added first. The expected log shows that its exception stops
		// neither the forwarding proxy nor the handler after it, for events and for errors alike.
		generator.addEventHandler(failingProxy);
		generator.addEventHandler(forwarding);
		generator.addEventHandler(other);

		generator.postEvent(this.device);
		generator.postError(this.device);
		assertEquals(Arrays.asList("bound event", "other event", "bound error", "other error"), log);
		// Both recorders last received the error. assertSame shows that the proxy passed on the
		// same event object the generator gave to the others.
		assertSame(other.last, bound.last);
	}

	@Test
	public void listenerProxyForwardsEveryCallWithArguments() {
		List<List<Object>> calls = new ArrayList<>();
		EventControllerListenerProxy listener = new EventControllerListenerProxy();
		listener.bind((EventControllerListener) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { EventControllerListener.class }, (proxy, method, args) -> {
					// Records each call as its method name followed by its arguments. Every call
					// below passes arguments, so args is not null here.
					List<Object> call = new ArrayList<>(Arrays.asList(args));
					call.add(0, method.getName());
					calls.add(call);
					return null;
				}));
		RecordingHandler<DryContact, DryContactEvent> handler = new RecordingHandler<>("handler", new ArrayList<>());

		// Each listener method is called once, in the order the expected list repeats, including
		// addEventHandler both with and without a device.
		listener.onRegister(DryContact.class, this.device);
		listener.onUnregister(this.device);
		listener.onEvent(DryContact.class, this.device);
		listener.onError(DryContact.class, this.device);
		listener.addEventHandler("open", handler, this.device);
		listener.addEventHandler("open", handler);
		listener.removeEventHandler(handler);
		assertEquals(Arrays.asList(Arrays.asList("onRegister", DryContact.class, this.device),
				Arrays.asList("onUnregister", this.device), Arrays.asList("onEvent", DryContact.class, this.device),
				Arrays.asList("onError", DryContact.class, this.device),
				Arrays.asList("addEventHandler", "open", handler, this.device),
				Arrays.asList("addEventHandler", "open", handler), Arrays.asList("removeEventHandler", handler)), calls);
	}
}
