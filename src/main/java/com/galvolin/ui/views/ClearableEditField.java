/*
 * Wraps an EditText with a clear button and an error icon, and the constructor wires a text
 * watcher, a focus listener and a clear click handler to them. The validate helpers ask
 * VerifyUtil, which returns null for valid input or an error message, and on failure toast that
 * message through the controller and return false. Callers such as the focus listener then call
 * showAlert, which swaps the clear button for the error icon and schedules HideErrorRunnable three
 * seconds later to put it back.
 */
package com.galvolin.ui.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.utils.VerifyUtil;

public class ClearableEditField {
	protected EditText inputField;// 输入框
	protected ImageView clearButton;// 清空按钮
	protected ImageView errorIcon;// 出错提示图标
	/**
	 * Static, so one value is shared by every instance; the focus listener writes it when a field
	 * tagged registpassword loses focus.
	 */
	static String lastPassword;// 上次输入的密码
	
	
	/**
	 * 创建可清空编辑框对象
	 */
	public ClearableEditField(EditText inputField, ImageView clearButton, ImageView errorIcon) {
		this.inputField = inputField;
		this.clearButton = clearButton;
		this.errorIcon = errorIcon;
		this.inputField.addTextChangedListener(new InputTextWatcher(this));
		this.inputField.setOnFocusChangeListener(new InputFocusListener(this));
		this.clearButton.setOnClickListener(new ClearClickListener(this));
	}
	
	/**
	 * 显示出错图标
	 */
	public void showAlert(){
		// Hiding the clear button first keeps the two icons from showing at the same time.
		clearButton.setVisibility(View.GONE);
		errorIcon.setVisibility(View.VISIBLE);
		// 3秒后再显示清空按钮
		errorIcon.postDelayed(new HideErrorRunnable(this), 3000);
	}
	
	/**
	 * 设定输入类型
	 */
	public void setInputType(int type){
		inputField.setInputType(type);
	}
	
	/**
	 * 设定文本
	 */
	public void setText(String text){
		inputField.setText(text);
	}
	
	/**
	 * 获取输入文本
	 */
	public String getText(){
		return inputField.getText().toString();
	}

	/**
	 * 验证用户名
	 */
	protected boolean validateName(String inputName) {
		// On failure this only toasts and returns false; showing the error icon is left to the
		// caller.
		String error = VerifyUtil.validateUsername(inputName);
		if ( error != null ) {
			showMessage(error);
			return false;
		}
		return true;
	}
	/**
	 * 验证手机号
	 */
	protected boolean validateMobile(String inputMobile) {
		String error = VerifyUtil.validateMobile(inputMobile);
		if ( error != null ) {
			showMessage(error);
			return false;
		}
		return true;
	}

	/**
	 * 验证密码
	 */
	protected boolean validatePassword(String inputPwd) {
		String error = VerifyUtil.validatePassword(inputPwd);
		if ( error != null ) {
			showMessage(error);
			return false;
		}
		return true;
	}

	/**
	 * 验证邮箱
	 */
	protected boolean validateEmail(String inputEmail) {
		String error = VerifyUtil.validateEmail(inputEmail);
		if ( error != null ) {
			showMessage(error);
			return false;
		}
		return true;
	}

	/**
	 * 验证验证码
	 */
	protected boolean validateCode(String inputCode) {
		String error = VerifyUtil.validateCode(inputCode);
		if ( error != null ) {
			showMessage(error);
			return false;
		}
		return true;
	}

	protected void showMessage(String text) {
		GalvolinController.getInstance().showToast(text);
	}
}
