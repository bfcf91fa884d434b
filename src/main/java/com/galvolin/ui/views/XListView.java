package com.galvolin.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * ListView with a load-more footer. While loading more is enabled, a tap on the footer shows the
 * progress and asks the listener for more items; the listener calls stopLoadMore when they are in.
 */
public class XListView extends ListView {
	private XListViewFooter footer;// 底部视图
	View contentView;// 量高度的视图
	int contentHeight;// 底部视图的高度
	private OnLoadMoreListener loadMoreListener;

	/**
	 * 加载更多的监听器
	 */
	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	/**
	 * 构造函数
	 */
	public XListView(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * 构造函数
	 */
	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		footer = new XListViewFooter(context);
		contentView = footer;
		// Added once and never removed; enabling or disabling only shows or hides its content.
		addFooterView(footer);
		// Off by default; the footer takes clicks only after setPullLoadEnable(true).
		setPullLoadEnable(false);
		getViewTreeObserver().addOnGlobalLayoutListener(new ListLayoutListener(this));
	}

	public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}

	/**
	 * 是否可以加载更多; 不可以时收起底部视图
	 */
	public void setPullLoadEnable(boolean enable) {
		if (enable) {
			footer.showContent();
			// Enabling sets the footer to state 0, the same state stopLoadMore sets.
			footer.setState(0);
			footer.setOnClickListener(new LoadMoreClickListener(this));
		} else {
			footer.hideContent();
			footer.setOnClickListener(null);
		}
	}

	void startLoadMore() {
		footer.setState(2);
		// A load-more listener must be set first; with none, this call throws.
		loadMoreListener.onLoadMore();
	}

	/**
	 * 加载完成后调用
	 */
	public void stopLoadMore() {
		footer.setState(0);
	}
}
