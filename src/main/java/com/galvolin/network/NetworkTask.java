/*
 * Base for running a BaseRequest: execute calls the subclass's onStart, onProcess and onEnd,
 * interleaved with the request's own onStart and onFinish. This runs either on a new TaskThread
 * guarded by a WatchdogThread, or inline on the caller's thread.
 */
package com.galvolin.network;

/** 网络任务基类 */
public abstract class NetworkTask {

	/** 是否使用异步模式请求服务器，默认为true */
	protected boolean async;

	protected NetworkTask() {
		async = true;
	}

	/** 执行任务，异步模式下在另一个线程中执行，调用onStart() , onProcess() , onEnd() 等方法 */
	public void execute(BaseRequest request) {
		if (async) {
			// 启动一个线程，连接服务器并且把数据交给回调函数
			TaskThread thread = new TaskThread(this, request);
			// 启动一个守护线程，识别超过10秒没有任何响应的线程并打断它
			WatchdogThread watchdog = new WatchdogThread(this, thread);
			// Starting the watchdog before the worker means its timer covers the worker's whole
			// run.
			watchdog.start();
			// 执行连接
			thread.start();
		} else {
			// 不使用异步模式，直接在该线程中执行
			onStart(request);
			request.onStart();
			onProcess(request);
			request.onFinish();
			onEnd(request);
		}
	}

	public void setAsync(boolean async) {
		this.async = async;
	}

	protected abstract void onStart(BaseRequest request);

	protected abstract void onEnd(BaseRequest request);

	protected abstract void onProcess(BaseRequest request);

}
