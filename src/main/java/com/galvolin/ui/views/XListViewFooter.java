/*
 * Footer view that inflates its layout and controls the content, progress and hint views inside
 * it. hideContent collapses the content to zero height and showContent gives it back its wrapped
 * height, while the content's bottom margin can be read and set. setState picks what is shown: the
 * ready hint for 1, the progress view for 2, and the normal hint for any other value, 0 included.
 */
package com.galvolin.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvolin.utils.R;

public class XListViewFooter extends LinearLayout {
	private Context context;
	
	private View contentView;
	private View progressView;
	private TextView hintView;
	
	/**
	 * 构造函数
	 */
	public XListViewFooter(Context context) {
		super(context);
		initView(context);
	}
	
	/**
	 * 构造函数
	 */
	public XListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	/**
	 * 初始化对象
	 */
	private void initView(Context context) {
		this.context = context;
		
		// 通过XML创建视图
		LinearLayout moreView = (LinearLayout)LayoutInflater.from(this.context).inflate(R.layout.tivic_xlistview_footer, null);
		addView(moreView);
		moreView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT , LayoutParams.WRAP_CONTENT));
		
		contentView = moreView.findViewById(R.id.xlistview_footer_content);
		progressView = moreView.findViewById(R.id.xlistview_footer_progressbar);
		hintView = (TextView) moreView.findViewById(R.id.xlistview_footer_hint_textview);
	}
	
	/**
	 * 隐藏视图
	 */
	public void hideContent(){
		// The cast needs the content view to sit directly in a LinearLayout in the inflated
		// layout.
		LinearLayout.LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.height = 0;
		contentView.setLayoutParams(lp);
	}
	
	/**
	 * 显示视图
	 */
	public void showContent(){
		LinearLayout.LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(lp);
	}
	/**
	 * 获取底部边栏
	 */
	public int getBottomMargin(){
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		return lp.bottomMargin;
	}
	/**
	 * 设置底部边栏
	 */
	public void setBottomMargin(int height){
		// Negative values leave the margin unchanged; for example -10 returns without touching it.
		if(height < 0 ) return;
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.bottomMargin = height;
		contentView.setLayoutParams(lp);
	}
	
	/**
	 * 设置底部状态
	 */
	public void setState(int state){
		// 先隐藏所有的视图
		hintView.setVisibility(View.INVISIBLE);
		progressView.setVisibility(View.INVISIBLE);
		hintView.setVisibility(View.INVISIBLE);
		if (state == 1) {// 准备要加载
			hintView.setVisibility(View.VISIBLE);
			hintView.setText(R.string.tivic_xlistview_footer_hint_ready);
		} else if (state == 2) {// 加载
			progressView.setVisibility(View.VISIBLE);
		} else {
			hintView.setVisibility(View.VISIBLE);
			hintView.setText(R.string.tivic_xlistview_footer_hint_normal);
		}
	}
}
