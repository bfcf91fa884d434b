/*
 * Handles the create-order reply: on success it takes the order id and optional extra data from
 * the result, otherwise it reports the failure code with the common message.
 */
package com.galvolin.network;

import com.galvolin.utils.Debug;

import org.json.JSONException;
import org.json.JSONObject;

class CreateOrderResponse implements Response {

	final CreateOrderRequest request;

	CreateOrderResponse(CreateOrderRequest request){
		this.request = request;
	}

	@Override
	public void onResponse(Result result) {
		final int code = result.getCode();
		if(code == NetworkCode.NO_ERROR){
			JSONObject data = result.getData();
			try {
				String orderId = data.getString("sevenga_order_id");
				// optJSONObject yields null instead of throwing when extra_data is absent, so only
				// a missing order id turns into PARSE_JSON_ERROR.
				JSONObject extraData = data.optJSONObject("extra_data");
				request.onCreateOrderSuccess(orderId, extraData);
			} catch (JSONException e) {
				Debug.w(e);
				request.onCreateOrderFailed(NetworkCode.PARSE_JSON_ERROR, NetworkUtil.getCommonErrorMessage(NetworkCode.PARSE_JSON_ERROR));
			}
		}else{
			request.onCreateOrderFailed(result.getCode(),
					NetworkUtil.getCommonErrorMessage(result.getCode()));
		}
	}

}
