/*
 * Forwards every click on the view it is set on to the list view's startLoadMore.
 */
package com.galvolin.ui.views;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener{
	final XListView listView;
	
	LoadMoreClickListener(XListView listView){
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		listView.startLoadMore();
	}

}
