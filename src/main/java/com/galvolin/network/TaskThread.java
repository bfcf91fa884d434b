/*
 * Runs one request on its own thread, in the same five-step order that NetworkTask.execute uses
 * inline: task start, request start, task processing, request finish, task end.
 */
package com.galvolin.network;

/** 网络请求线程 */
class TaskThread extends Thread {

	final NetworkTask task;
	private final BaseRequest request;

	TaskThread(NetworkTask task, BaseRequest request) {
		this.task = task;
		this.request = request;
	}

	@Override
	public void run() {
		task.onStart(request);
		request.onStart();
		task.onProcess(request);
		request.onFinish();
		task.onEnd(request);
	}

}
