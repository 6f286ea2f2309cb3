/*
 * Switch event proxy that only inherits the getDevice forwarding from EventProxy.
 */
package ej.basedriver.event;

import ej.basedriver.Switch;

public class SwitchEventProxy extends EventProxy<Switch> implements SwitchEvent {

}
