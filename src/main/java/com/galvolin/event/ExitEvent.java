/*
 * Carries one int result, meant to be EXIT (0) or CANCEL (1); the constructor does not check it.
 */
package com.galvolin.event;

public final class ExitEvent implements Event {
	public static final int EXIT = 0;
	public static final int CANCEL = 1;
	private int result;

	public ExitEvent(int result) {
		this.result = result;
	}

	public int getResult() {
		return result;
	}
}
