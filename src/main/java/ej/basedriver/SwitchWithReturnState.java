package ej.basedriver;

/**
 * A switch that reports its state.
 */
public interface SwitchWithReturnState extends Switch {

	/**
	 * Gets the switch's state.
	 * 
	 * @return {@link #STATE_OFF} or {@link #STATE_ON}.
	 */
	int getState();
}
