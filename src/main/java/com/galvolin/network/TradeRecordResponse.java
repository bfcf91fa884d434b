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
		case 0:
			try {
				// When data is null, onSuccess still runs with an empty Bundle.
				if(data!=null){
					JSONArray m_JsonArray = data.getJSONArray("trade_order");
			        for (int i = 0; i < m_JsonArray.length(); i++) {
			        	// Each order is stored in UserInfo setters that have nothing to do with
			        	// the field names: amount in userId, finish_at in appId, count in channel,
			        	// product_description in deviceId, user_id in loginType, sevenga_order_id
			        	// in displayName, create_at in thirdPlatformName, game_coin_amount in
			        	// extra, product_name in thirdPlatformUserId and status in token. Readers
			        	// must use this same mapping.
			        	UserInfo userInfo = new UserInfo();
			        	JSONObject mJsonObject = m_JsonArray.getJSONObject(i);
			        	// Keys missing from an order are skipped and the UserInfo fields stay
			        	// unset.
			        	if(mJsonObject.has("amount"))userInfo.setUserId(mJsonObject.getString("amount"));
			        	if(mJsonObject.has("finish_at"))userInfo.setAppId(mJsonObject.getString("finish_at"));
			        	if(mJsonObject.has("count"))userInfo.setChannel(mJsonObject.getString("count"));
			        	if(mJsonObject.has("product_description"))userInfo.setDeviceId(mJsonObject.getString("product_description"));
			        	if(mJsonObject.has("user_id"))userInfo.setLoginType(mJsonObject.getString("user_id"));
			        	if(mJsonObject.has("sevenga_order_id"))userInfo.setDisplayName(mJsonObject.getString("sevenga_order_id"));
			        	if(mJsonObject.has("create_at"))userInfo.setThirdPlatformName(mJsonObject.getString("create_at"));
			        	if(mJsonObject.has("game_coin_amount"))userInfo.setExtra(mJsonObject.getString("game_coin_amount"));
			        	if(mJsonObject.has("product_name"))userInfo.setThirdPlatformUserId(mJsonObject.getString("product_name"));
			        	if(mJsonObject.has("status"))userInfo.setToken(mJsonObject.getString("status"));
			        	// Keys are the array index as a string, e.g. the third order is stored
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
		case -104:
			request.onError(code, GalvolinString.network_login_password_incorrect);
			break;

		default:
			request.onError(code,
					NetworkUtil.getCommonErrorMessage(code));
			break;
		}
	}
}
