/*
 * Base for one-shot share listeners: a subclass supplies the three callbacks, and the
 * @Handle-marked private method turns each known ShareEvent code into one of them.
 */
package com.galvolin.event.handler;

import com.galvolin.event.Handle;
import com.galvolin.event.ShareEvent;

/**
 * Maps a share result to one callback; other values do nothing.
 */
public abstract class ShareHandler implements OnceEventHandler {
	abstract protected void onShareSuccess();
	abstract protected void onShareFailed();
	abstract protected void onShareCancel();

	@Handle(ShareEvent.class)
	private void onShare(ShareEvent event) {
		switch (event.getResult()) {
		case ShareEvent.SUCCESS:
			this.onShareSuccess();
			break;
		// Code 1 is named ERROR here but calls onShareFailed.
		case ShareEvent.ERROR:
			this.onShareFailed();
			break;
		case ShareEvent.CANCEL:
			this.onShareCancel();
			break;
		default:
			break;
		}
	}
}
