/*
 * Holds a checked flag for a clickable layout and shows it in an ImageView by picking one of two
 * drawables; clicks go through ToggleClickListener, which flips the flag, calls the listener and
 * redraws.
 */
package com.galvolin.ui.views;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.galvolin.utils.R;

public class CheckToggleView {
	protected boolean checked;
	protected ImageView imageView;
	protected CompoundButton.OnCheckedChangeListener checkedChangeListener;
	
	/**
	 * 构造函数
	 */
	public CheckToggleView(View layout, ImageView imageView) {
		this.imageView = imageView;
		layout.setOnClickListener(new ToggleClickListener(this));
		this.checked = false;
		updateImage();
	}
	
	/**
	 * 更新图标
	 */
	protected void updateImage(){
		imageView.setImageResource(checked ? R.drawable.kuang_yigouxuan : R.drawable.kuang_weigouxuan);
	}
	
	/**
	 * 设置监听器
	 */
	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener){
		this.checkedChangeListener = checkedChangeListener;
	}
	
	/**
	 * 设定是否选中
	 */
	public void setChecked(boolean checked){
		// Unlike a click, this changes the state and icon without calling the change listener.
		this.checked = checked;
		updateImage();
	}
	

}
