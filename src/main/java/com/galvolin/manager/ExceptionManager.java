/*
 * Declares reporting of a throwable, with or without its thread, and a switch that enables
 * automatic catching.
 */
package com.galvolin.manager;

import com.galvolin.utils.NotProguard;

/**
 * 添加异常监听
 */

public interface ExceptionManager extends NotProguard {
	void notifyException(Throwable exception);

	void notifyException(Thread thread, Throwable exception);

	void enableAutoCatchException();
}
