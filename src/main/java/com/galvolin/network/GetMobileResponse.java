/*
 * Parses a successful get-mobile reply into three values and hands them to onMobileInfo; failure
 * codes and parse errors go to onError.
 */
package com.galvolin.network;

import android.util.Log;

import com.galvolin.utils.Debug;

import org.json.JSONException;
import org.json.JSONObject;

class GetMobileResponse implements Response {

	final GetMobileRequest request;
		
	GetMobileResponse(GetMobileRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result result) {
		final int code = result.getCode();
		Log.d("result", "code " + code);
		JSONObject data = result.getData();
		if (code == NetworkCode.NO_ERROR) {
			try {
				String mobile = data.getString("mobile");
				String password = data.getString("password");
				// getInt throws if status is missing or cannot be read as a number. So if any of
				// the three fields is absent, the result is PARSE_JSON_ERROR and onMobileInfo is
				// not called.
				int status = data.getInt("status");
				Log.d("result", "code " + code);
				request.onMobileInfo(mobile ,password, status);
			} catch (JSONException e) {
				Debug.w(e);
				request.onError(NetworkCode.PARSE_JSON_ERROR, NetworkUtil.getCommonErrorMessage(NetworkCode.PARSE_JSON_ERROR));
			}
		}else{
			request.onError(code, NetworkUtil.getCommonErrorMessage(code));
		}
	}


}
