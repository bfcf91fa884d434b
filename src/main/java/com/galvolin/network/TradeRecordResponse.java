/*
 * Turns a trade_record Result into a Bundle of UserInfo objects, one per element of the
 * trade_order array. Each is stored in the request's tradeOrders under its index and the whole
 * Bundle is passed to onSuccess. A JSON failure becomes PARSE_JSON_ERROR. USERNAME_PASSWORD_ERROR
 * gets the incorrect-password message, and other codes get the common message.
 */
package com.galvolin.network;

import com.galvolin.entity.UserInfo;
import com.galvolin.utils.Debug;
import com.galvolin.utils.GalvolinString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TradeRecordResponse implements Response {
	final TradeRecordRequest request;

	TradeRecordResponse(TradeRecordRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result result) {
		int code = result.getCode();
		JSONObject data = result.getData();
		switch (code) {
		case NetworkCode.NO_ERROR:
			try {
				// A null data object skips parsing, so onSuccess gets the Bundle as it stands,
				// which is empty for a fresh request.
				if(data!=null){
					JSONArray orders = data.getJSONArray("trade_order");
			        for (int i = 0; i < orders.length(); i++) {
			        	// Order keys map to UserInfo setters as follows: amount to setUserId,
			        	// finish_at to setAppId, count to setChannel, and product_description to
			        	// setDeviceId. user_id goes to setLoginType, the order-id key to
			        	// setDisplayName, and create_at to setThirdPlatformName. game_coin_amount
			        	// goes to setExtra, product_name to setThirdPlatformUserId, and status to
			        	// setToken. A key that is absent leaves its field unset.
			        	UserInfo userInfo = new UserInfo();
			        	JSONObject order = orders.getJSONObject(i);
			        	if(order.has("amount"))userInfo.setUserId(order.getString("amount"));
			        	if(order.has("finish_at"))userInfo.setAppId(order.getString("finish_at"));
			        	if(order.has("count"))userInfo.setChannel(order.getString("count"));
			        	if(order.has("product_description"))userInfo.setDeviceId(order.getString("product_description"));
			        	if(order.has("user_id"))userInfo.setLoginType(order.getString("user_id"));
			        	if(order.has("sevenga_order_id"))userInfo.setDisplayName(order.getString("sevenga_order_id"));
			        	if(order.has("create_at"))userInfo.setThirdPlatformName(order.getString("create_at"));
			        	if(order.has("game_coin_amount"))userInfo.setExtra(order.getString("game_coin_amount"));
			        	if(order.has("product_name"))userInfo.setThirdPlatformUserId(order.getString("product_name"));
			        	if(order.has("status"))userInfo.setToken(order.getString("status"));
			        	// The key is the array index as a string, e.g. the third order is stored
			        	// under "2".
			        	request.tradeOrders.putSerializable(i+"", userInfo);
			        }
				}
				request.onSuccess(request.tradeOrders);
			} catch (JSONException e) {
				// A missing trade_order array or a bad element stops the loop here and goes to
				// onError, not onSuccess with the orders parsed so far.
				Debug.w(e);
				request.onError(NetworkCode.PARSE_JSON_ERROR, NetworkUtil.getCommonErrorMessage(NetworkCode.PARSE_JSON_ERROR));
			}
			break;
		case NetworkCode.USERNAME_PASSWORD_ERROR:
			request.onError(code, GalvolinString.network_login_password_incorrect);
			break;

		default:
			request.onError(code,
					NetworkUtil.getCommonErrorMessage(code));
			break;
		}
	}
}
