/*
 * Header view whose inflated content sits in a container that starts at zero height and grows
 * through setVisiableHeight, with bottom gravity so the content stays at the lower edge. setState
 * runs a three-state machine: 0 normal, 1 ready, 2 loading. The arrow turns up on entering 1 and
 * back down when going from 1 to 0, while loading hides the arrow and shows the progress bar.
 */
package com.galvolin.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvolin.utils.R;

public class XListViewHeader extends LinearLayout {
	private LinearLayout container;// 容器
	private ImageView arrowView;// 箭头视图
	private TextView hintView;// 提示视图
	private ProgressBar progressBar;// 进度条
	
	private int state = 0;// 当前状态 初始化为普通状态
	private Animation rotateUpAnimation;// 逆时针旋转动画
	private Animation rotateDownAnimation;// 顺时针旋转动画

	private final int animationDuration = 180;
	
	/**
	 * 构造函数
	 */
	public XListViewHeader(Context context) {
		super(context);
		initView(context);
	}
	
	/**
	 * 构造函数
	 */
	public XListViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	/**
	 *  初始化视图
	 */
	private void initView(Context context) {
		// Zero height keeps the header hidden until setVisiableHeight gives it room.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,0);// 使用默认的Header高度为0
		container = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.tivic_xlistview_header, null);
		addView(container,params);
		setGravity(Gravity.BOTTOM);
		
		arrowView = (ImageView) findViewById(R.id.xlistview_header_arrow);
		hintView = (TextView) findViewById(R.id.xlistview_header_hint_textview);
		progressBar = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);
		
		// Half turn counterclockwise about the arrow's centre; fill-after keeps it at -180 once
		// the animation ends, so the arrow stays turned.
		rotateUpAnimation = new RotateAnimation(0.0f, -180.0f , Animation.RELATIVE_TO_SELF , 0.5f ,
				Animation.RELATIVE_TO_SELF , 0.5f);
		rotateUpAnimation.setDuration(animationDuration);
		rotateUpAnimation.setFillAfter(true);
		rotateDownAnimation = new RotateAnimation(-180.0f, 0f, Animation.RELATIVE_TO_SELF ,0.5f ,
				Animation.RELATIVE_TO_SELF , 0.5f);
		rotateDownAnimation.setDuration(animationDuration);
		rotateDownAnimation.setFillAfter(true);
	}
	
	/**
	 * 获取可视高度
	 */
	public int getVisiableHeight(){
		// This is the height from the last layout pass, so right after setVisiableHeight it can
		// still return the old value.
		return container.getHeight();
	}
	
	/**
	 * 设置状态
	 */
	public void setState(int state){
		// Repeating the current state returns early, so a running animation is not restarted.
		if(state == this.state){
			return;
		}
		if(state == 2){
			arrowView.clearAnimation();
			arrowView.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		}else{
			arrowView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}
		
		switch(state){
		
		
		case 0:
			// From 1 the arrow animates back down; from 2 clearing the animation drops any kept
			// rotation, so the arrow shows unrotated.
			if(this.state == 1){
				arrowView.startAnimation(rotateDownAnimation);
			}
			if(this.state == 2){
				arrowView.clearAnimation();
			}
			hintView.setText(R.string.tivic_xlistview_header_hint_normal);
			break;
		case 1:
			if(this.state != 1){
				arrowView.clearAnimation();
				arrowView.startAnimation(rotateUpAnimation);
				hintView.setText(R.string.tivic_xlistview_header_hint_ready);
			}
			break;
		case 2:
			hintView.setText(R.string.tivic_xlistview_header_hint_loading);
			break;
		}
		
		// Saved last, so the checks above compare against the previous state; for example 1 then 0
		// plays the down rotation.
		this.state = state;
	}
	
	/**
	 * 设置可视高度
	 */
	public void setVisiableHeight(int height){
		// Negative heights clamp to 0, so -15 collapses the header.
		if(height < 0) height = 0;
		LayoutParams lp = (LayoutParams) container.getLayoutParams();
		lp.height = height;
		container.setLayoutParams(lp);
	}

}
