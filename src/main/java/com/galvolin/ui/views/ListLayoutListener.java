/*
 * Records the list's content view height once, at the first global layout, when that height is
 * known.
 */
package com.galvolin.ui.views;

import android.view.ViewTreeObserver;

class ListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final XListView listView;
	
	ListLayoutListener(XListView listView){
		this.listView = listView;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		// 布局完成后记录高度，只需一次
		listView.contentHeight = listView.contentView.getHeight();
		// Removing itself here keeps later layouts from overwriting contentHeight.
		listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}

}
