/*
 * Reads the mobile field from a successful bind-status reply and passes it to onMobile. Failing
 * codes go to onError with the common message.
 */
package com.galvolin.network;

import com.galvolin.utils.Debug;

import org.json.JSONException;
import org.json.JSONObject;

class GetBindStatusResponse implements Response {

	final GetBindStatusRequest request;
		
	GetBindStatusResponse(GetBindStatusRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result result) {
		final int code = result.getCode();
		JSONObject data = result.getData();
		if (code == NetworkCode.NO_ERROR) {
			try {
				// getString throws when mobile is missing, and the catch reports PARSE_JSON_ERROR
				// instead of calling onMobile.
				String mobile = data.getString("mobile");
				request.onMobile(mobile);
			} catch (JSONException e) {
				Debug.w(e);
				request.onError(NetworkCode.PARSE_JSON_ERROR, NetworkUtil.getCommonErrorMessage(NetworkCode.PARSE_JSON_ERROR));
			}
		}else{
			request.onError(code, NetworkUtil.getCommonErrorMessage(code));
		}
	}


}
