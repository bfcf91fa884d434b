package com.galvolin.ui.views;

import android.view.View;

class InputFocusListener implements View.OnFocusChangeListener {
	
	final ClearableEditField controller;
	
	InputFocusListener(ClearableEditField controller){
		this.controller = controller;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// The clear button shows only while the field has focus and is non-empty. Losing focus
		// always hides it.
		if ( hasFocus && controller.inputField.getText().length() > 0 ) {
			// 显示清空按钮
			controller.clearButton.setVisibility(View.VISIBLE);
		} else {
			// 隐藏清空按钮
			controller.clearButton.setVisibility(View.GONE);
		}
		
		String tag = (String) controller.inputField.getTag();
		String text = controller.inputField.getText().toString();
		
		// Validation runs only on focus loss and only for the tags below. Untagged fields are
		// skipped.
		if ( !controller.inputField.hasFocus() && tag != null ) {
			if (tag.equals("registName")) {// 用户名
				if( !controller.validateName(text) ) {
					controller.showAlert();
				}
			}
			else if ( tag.equals("registpassword") ) {// 密码框
				// Saved before validation, so it holds the text even when it is invalid.
				ClearableEditField.lastPassword = text;
				if (! controller.validatePassword(ClearableEditField.lastPassword) ) {
					controller.showAlert();
				}
			}
			else if ( tag.equals("registeremail") ) {// 邮箱框
				if ( text != null && !controller.validateEmail(text) ) {
					controller.showAlert();
				}
			}
			else if (tag.equals("bindemail")) {// 绑定邮箱框
				if (!controller.validateEmail(text)) {
					controller.showAlert();
				}
			}
			else if ( tag.equals("mobile") ) {// 手机号
				if ( !controller.validateMobile( text ) ) {
					controller.showAlert();
				}
			}
			else if ( tag.equals("code") ) {// 验证码
				if ( !controller.validateCode( text ) ) {
					controller.showAlert();
				}
			}
			else if ( tag.equals("answer") ) {
				// The answer field has no validator. Only an empty answer is rejected.
				if (text == null || "".equals(text)) {
					controller.showAlert();
					controller.showMessage("安全问题答案不能为空");
				}
			}
		}
	}

}
