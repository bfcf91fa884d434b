/*
 * Wraps one callback and its result as a Runnable, so both can be posted and run later.
 */
package com.galvolin.network;

/** 在主线程中把请求结果交给回调 */
class ResponseTask implements Runnable {

	private final Response response;
	private final Response.Result result;

	ResponseTask(Response response, Response.Result result) {
		this.response = response;
		this.result = result;
	}

	@Override
	public void run() {
		response.onResponse(result);
	}

}
