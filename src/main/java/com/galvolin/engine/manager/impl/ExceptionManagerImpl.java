/*
 * Sends reported exceptions to Debug.w, adding the thread name for uncaught ones; enabling
 * auto-catch routes the process's uncaught exceptions here.
 */
package com.galvolin.engine.manager.impl;

import com.galvolin.manager.ExceptionManager;
import com.galvolin.utils.Debug;

/**
 * Reports exceptions to the SDK's log.
 */
public class ExceptionManagerImpl implements ExceptionManager {

	@Override
	public void notifyException(Throwable exception) {
		Debug.w(exception);
	}

	@Override
	public void notifyException(Thread thread, Throwable exception) {
		Debug.w("Uncaught exception in thread " + thread.getName());
		Debug.w(exception);
	}

	/**
	 * Reports every uncaught exception through notifyException.
	 */
	@Override
	public void enableAutoCatchException() {
		// Replaces the process-wide default handler set before.
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionRelay(this));
	}
}
