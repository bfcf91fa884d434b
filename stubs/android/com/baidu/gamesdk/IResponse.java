// Stand-in for the Baidu game SDK's com.baidu.gamesdk.IResponse (the real SDK can't be had).
package com.baidu.gamesdk;

/**
 * Answer of a Baidu SDK call: 0 is success, other codes are the SDK's result codes.
 */
public interface IResponse<T> {
	void onResponse(int resultCode, String resultDesc, T extraData);
}
