package com.galvolin.network;

/** 网络请求线程 */
class TaskThread extends Thread {

	final NetworkTask task;
	private final BaseRequest job;

	TaskThread(NetworkTask task, BaseRequest job) {
		this.task = task;
		this.job = job;
	}

	@Override
	public void run() {
		task.onStart(job);
		job.onStart();
		task.onProcess(job);
		job.onFinish();
		task.onEnd(job);
	}

}
