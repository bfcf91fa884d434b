/*
 * Waits 11 seconds, then interrupts the watched thread if it is still running.
 */
package com.galvolin.network;

import com.galvolin.utils.Debug;

/** 网络请求超时后处理线程 */
class WatchdogThread extends Thread {

	final NetworkTask task;
	private final Thread thread;

	WatchdogThread(NetworkTask task, Thread thread) {
		this.task = task;
		this.thread = thread;
	}

	@Override
	public void run() {
		try {
			// If the sleep is interrupted, this is logged and the alive check runs at once.
			sleep(1000 * 11);
		} catch (InterruptedException e) {
			Debug.w("NetworkClient",
					"Network Daemon Thread has been interrupted.");
		}
		// 如果11秒还没返回结果，那么作为超时处理
		if (thread.isAlive()) {
			Debug.i("NetworkClient", "Connect Thread run 10s , try interrupt it.");
			// interrupt() only sets the thread's flag and wakes interruptible waits; it does not
			// stop the thread by itself.
			thread.interrupt();
		}
	}

}
