/*
 * Inflates the records layout, caches its tab views and binds a two-line SimpleAdapter to the
 * list. It then starts a TradeRecordsRequest for the user named in the arguments. That request
 * fills thirdTabRecords, notifies the adapter and clicks the third tab title, whose
 * TabSwitchListener is the only tab listener set here. The back button returns to the user center
 * with the same arguments.
 */
package com.galvolin.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.galvolin.ui.views.XListView;
import com.galvolin.utils.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * Trade records of the user. Only the third tab, the recent records, has content; the first two
 * stay hidden.
 */
public class TransactionRecordsFragment extends ValidationFragment {
	/**
	 * The activity's shared Bundle; it must hold "userId" and "loginToken" for the request.
	 */
	Bundle arguments;
	View firstTabIndicator;
	View secondTabIndicator;
	View thirdTabIndicator;
	ViewGroup firstTabLayout;
	ViewGroup secondTabLayout;
	ViewGroup thirdTabLayout;
	TextView firstTabTitle;
	TextView secondTabTitle;
	/**
	 * TradeRecordsRequest calls performClick on this view after it adds the rows.
	 */
	TextView thirdTabTitle;
	XListView recordListView;
	View emptyView;
	/**
	 * One row per order: "title" and "detail".
	 */
	ArrayList<Map<String, String>> thirdTabRecords = new ArrayList<Map<String, String>>();
	/**
	 * Reads thirdTabRecords directly, so rows added to that list show only after
	 * notifyDataSetChanged.
	 */
	SimpleAdapter recordAdapter;

	@Override
	protected void navigateBack() {
		((OriginalUserCenterActivity) getActivity()).showUserCenter(arguments);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		arguments = getArguments();
		View root = inflater.inflate(R.layout.sevenga_fragment_transaction_records, null);
		firstTabIndicator = root.findViewById(R.id.sevenga_deal_tab1_indicator);
		secondTabIndicator = root.findViewById(R.id.sevenga_deal_tab2_indicator);
		thirdTabIndicator = root.findViewById(R.id.sevenga_deal_tab3_indicator);
		firstTabLayout = (ViewGroup) root.findViewById(R.id.sevenga_deal_tab1_content);
		secondTabLayout = (ViewGroup) root.findViewById(R.id.sevenga_deal_tab2_content);
		thirdTabLayout = (ViewGroup) root.findViewById(R.id.sevenga_deal_tab3_content);
		firstTabTitle = (TextView) root.findViewById(R.id.sevenga_deal_tab1_title);
		secondTabTitle = (TextView) root.findViewById(R.id.sevenga_deal_tab2_title);
		thirdTabTitle = (TextView) root.findViewById(R.id.sevenga_deal_tab3_title);
		recordListView = (XListView) root.findViewById(R.id.sevenga_deal_list);
		emptyView = root.findViewById(R.id.sevenga_deal_empty);

		// All records come in one answer, so there is nothing more to load.
		recordListView.setPullLoadEnable(false);
		// Maps each row's "title" to text1 and its "detail" to text2 of the platform two-line
		// item.
		recordAdapter = new SimpleAdapter(getActivity(), thirdTabRecords, android.R.layout.simple_list_item_2,
				new String[] {"title", "detail"}, new int[] {android.R.id.text1, android.R.id.text2});
		recordListView.setAdapter(recordAdapter);

		// Only the third tab title gets a click listener; the first two have none.
		thirdTabTitle.setOnClickListener(new TabSwitchListener(this));
		root.findViewById(R.id.tivic_user_back_btn_deal).setOnClickListener(new TransactionBackListener(this));

		// Started last, after the adapter and the third tab's listener exist, because its success
		// path uses both.
		new TradeRecordsRequest(this, arguments.getString("userId"), arguments.getString("loginToken")).connect();
		return root;
	}
}
