package com.galvolin.ui.user;

import android.os.Bundle;

import com.galvolin.entity.UserInfo;
import com.galvolin.network.TradeRecordRequest;
import com.galvolin.utils.GalvolinString;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches every order of the user, of any status, and shows them in the third tab.
 */
class TradeRecordsRequest extends TradeRecordRequest {
	final TransactionRecordsFragment fragment;

	TradeRecordsRequest(TransactionRecordsFragment fragment, String userId, String loginToken) {
		super(userId, loginToken, "", "");
		this.fragment = fragment;
	}

	@Override
	protected void onSuccess(Bundle tradeOrders) {
		// Orders are read under keys "0", "1", and so on, so size must count only those keys. Any
		// other key makes a lookup return null, and the getters below then throw.
		for (int i = 0; i < tradeOrders.size(); i++) {
			// TradeRecordResponse's mapping: product_name in thirdPlatformUserId, amount in userId,
			// create_at in thirdPlatformName, sevenga_order_id in displayName.
			UserInfo order = (UserInfo) tradeOrders.getSerializable(i + "");
			Map<String, String> row = new HashMap<String, String>();
			row.put("title", order.getThirdPlatfromUserId() + "  " + order.getUserId() + " " + GalvolinString.currency_cny);
			row.put("detail", order.getThirdPlatformName() + "  " + order.getDisplayName());
			// Rows are appended, so a second successful request adds to the rows already shown.
			fragment.thirdTabRecords.add(row);
		}
		fragment.recordAdapter.notifyDataSetChanged();
		// Runs the tab's listener as if tapped, once the data is in.
		fragment.thirdTabTitle.performClick();
	}

	@Override
	protected void onError(int errCode, String errMsg) {
		fragment.showToast(errMsg);
	}
}
