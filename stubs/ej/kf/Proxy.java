// Stand-in for the kernel/feature runtime's ej.kf.Proxy, which is not served on Maven Central. The
// runtime's part is played by bind(): each invoke* call runs, on the bound object, the method of the
// same name and parameter types as the proxy method that called it, with that method's arguments.
// The arguments are read from the caller's frame through the JDK's java.lang.LiveStackFrame, which
// needs "--add-opens java.base/java.lang=ALL-UNNAMED".
package ej.kf;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

/**
 * Base of the proxies to an object owned by another application.
 *
 * @param <T>
 *            the type of the object the proxy stands for.
 */
public class Proxy<T> {

	private T reference;

	/**
	 * Binds this proxy to the object it stands for.
	 *
	 * @param reference
	 *            the object that receives the calls.
	 */
	public void bind(T reference) {
		this.reference = reference;
	}

	/**
	 * Runs the calling proxy method on the bound object.
	 *
	 * @throws Throwable
	 *             what the bound object threw, or why it could not be called.
	 */
	protected void invoke() throws Throwable {
		call();
	}

	/**
	 * Runs the calling proxy method on the bound object.
	 *
	 * @return the int it returned.
	 * @throws Throwable
	 *             what the bound object threw, or why it could not be called.
	 */
	protected int invokeInt() throws Throwable {
		return ((Integer) call()).intValue();
	}

	/**
	 * Runs the calling proxy method on the bound object.
	 *
	 * @return the double it returned.
	 * @throws Throwable
	 *             what the bound object threw, or why it could not be called.
	 */
	protected double invokeDouble() throws Throwable {
		return ((Double) call()).doubleValue();
	}

	/**
	 * Runs the calling proxy method on the bound object.
	 *
	 * @return the reference it returned.
	 * @throws Throwable
	 *             what the bound object threw, or why it could not be called.
	 */
	protected Object invokeRef() throws Throwable {
		return call();
	}

	private Object call() throws Throwable {
		Class<?> liveStackFrame = Class.forName("java.lang.LiveStackFrame");
		Method getStackWalker = liveStackFrame.getMethod("getStackWalker", Set.class);
		Method getLocals = liveStackFrame.getMethod("getLocals");
		getStackWalker.setAccessible(true);
		getLocals.setAccessible(true);
		StackWalker walker = (StackWalker) getStackWalker.invoke(null,
				EnumSet.of(StackWalker.Option.RETAIN_CLASS_REFERENCE));
		StackWalker.StackFrame caller = walker
				.walk(frames -> frames.filter(frame -> frame.getDeclaringClass() != Proxy.class).findFirst()).get();
		Class<?>[] parameterTypes = caller.getMethodType().parameterArray();
		// Slot 0 holds the proxy; the arguments, all references, follow.
		Object[] arguments = Arrays.copyOfRange((Object[]) getLocals.invoke(caller), 1, parameterTypes.length + 1);
		Method method = this.reference.getClass().getMethod(caller.getMethodName(), parameterTypes);
		method.setAccessible(true);
		try {
			return method.invoke(this.reference, arguments);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}
}
