/*
 * Sets up the trade_record call with user, token, order-status and creation-time filters. It
 * creates the Bundle that the TradeRecordResponse fills, then registers that response.
 */
package com.galvolin.network;

import android.os.Bundle;

public abstract class TradeRecordRequest extends GalvolinRequest {

	/**
	 * Filled by TradeRecordResponse under the keys "0", "1" and so on, then handed to onSuccess.
	 * It is created once per request, so entries persist across responses on the same request.
	 */
	Bundle tradeOrders;
	/**
	 * 个人交易信息
	 * 
	 * @param userId
	 *            用户ID
	 */
	public TradeRecordRequest(String userId,String loginToken,String orderStatus,String orderCreateat) {
		setRequestAddress(NetworkUtil.getBaseUrl()
				+ "/mobile/pay/trade_record");
		tradeOrders = new Bundle();
		addParam("user_id", userId);
		addParam("login_token", loginToken);
		addParam("order_status", orderStatus);
		addParam("order_createat", orderCreateat);
		setResponse(new TradeRecordResponse(this));
	}

	protected abstract void onSuccess(Bundle tradeOrders);

	protected abstract void onError(int errCode, String errMsg);
}
