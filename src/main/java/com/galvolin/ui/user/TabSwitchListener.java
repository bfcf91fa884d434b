/*
 * Switches the transaction-records screen to its third tab. It highlights the third indicator and
 * title, hides the other two tab layouts, and shows the shared record list, or the empty view when
 * the third tab has no records.
 */
package com.galvolin.ui.user;

import android.graphics.Color;
import android.view.View;

import com.galvolin.utils.R;

class TabSwitchListener implements View.OnClickListener {

	final TransactionRecordsFragment fragment;

	TabSwitchListener(TransactionRecordsFragment transactionRecordsFragment) {
		this.fragment = transactionRecordsFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.firstTabIndicator.setAlpha(0);
		fragment.firstTabIndicator.setBackgroundResource(R.drawable.galvolin_transactionrecords4);
		fragment.secondTabIndicator.setAlpha(0);
		fragment.secondTabIndicator.setBackgroundResource(R.drawable.galvolin_transactionrecords4);
		// Only the third indicator gets alpha 1. The other two get 0, and all three use the same
		// background drawable.
		fragment.thirdTabIndicator.setAlpha(1);
		fragment.thirdTabIndicator.setBackgroundResource(R.drawable.galvolin_transactionrecords4);

		fragment.firstTabLayout.setVisibility(View.GONE);
		fragment.secondTabLayout.setVisibility(View.GONE);
		fragment.thirdTabLayout.setVisibility(View.VISIBLE);

		// A view can have only one parent, so all three layouts are emptied first. This detaches
		// recordListView from whichever layout held it before it is added to the third layout.
		fragment.firstTabLayout.removeAllViews();
		fragment.secondTabLayout.removeAllViews();
		fragment.thirdTabLayout.removeAllViews();

		fragment.firstTabTitle.setTextColor(Color.BLACK);
		fragment.secondTabTitle.setTextColor(Color.BLACK);
		fragment.thirdTabTitle.setTextColor(Color.WHITE);

		fragment.thirdTabLayout.addView(fragment.recordListView);

		// No records: show the empty view instead of the list
		if (fragment.thirdTabRecords.isEmpty()) {
			// The list is taken out again so the empty view is the only child, and pull-to-load is
			// turned off.
			fragment.thirdTabLayout.removeAllViews();
			fragment.thirdTabLayout.addView(fragment.emptyView);
			fragment.recordListView.setPullLoadEnable(false);
		}

	}
}
