/*
 * Once installed as a thread's uncaught-exception handler, this forwards every uncaught exception,
 * together with the thread it came from, to ExceptionManagerImpl.notifyException.
 */
package com.galvolin.engine.manager.impl;

class UncaughtExceptionRelay implements Thread.UncaughtExceptionHandler {

    final ExceptionManagerImpl exceptionManager;

    UncaughtExceptionRelay(ExceptionManagerImpl exceptionManagerImpl) {
        exceptionManager = exceptionManagerImpl;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        exceptionManager.notifyException(t, e);
    }
}
