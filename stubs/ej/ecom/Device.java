// Stand-in for the runtime's ej.ecom.Device, which is not served on Maven Central: an empty type
// that the library's devices extend.
package ej.ecom;

/**
 * A device, as registered by a driver.
 */
public interface Device {
}
