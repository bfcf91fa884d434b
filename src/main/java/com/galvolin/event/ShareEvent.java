package com.galvolin.event;

/**
 * Result of a share request: SUCCESS, ERROR or CANCEL.
 */
public final class ShareEvent implements Event {
	/**
	 * Here 1 is ERROR and 2 is CANCEL, while PayEvent uses 1 for cancel.
	 */
	public final static int SUCCESS = 0;
	public final static int ERROR = 1;
	public final static int CANCEL = 2;

	private int result;

	public ShareEvent(int result) {
		this.result = result;
	}

	public int getResult() {
		return result;
	}
}
