package ej.basedriver.event;

import ej.basedriver.Switch;

/**
 * Notified each time the switch state changes.
 */
public interface SwitchEvent extends Event<Switch> {
}
