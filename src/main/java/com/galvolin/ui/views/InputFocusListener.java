/*
 * Keeps the clear button shown only while the field has focus and holds text, and when the field
 * loses focus validates its text by the view's tag. Each known tag picks a validator, and a failed
 * check shows the error icon. A null or unknown tag skips validation, and tags must match exactly,
 * case included.
 */
package com.galvolin.ui.views;

import android.view.View;

class InputFocusListener implements View.OnFocusChangeListener {
	
	final ClearableEditField field;
	
	InputFocusListener(ClearableEditField field){
		this.field = field;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if ( hasFocus && field.inputField.getText().length() > 0 ) {
			// 显示清空按钮
			field.clearButton.setVisibility(View.VISIBLE);
		} else {
			// 隐藏清空按钮
			field.clearButton.setVisibility(View.GONE);
		}
		
		// The tag must be null or a String; any other type makes this cast throw.
		String tag = (String) field.inputField.getTag();
		String text = field.inputField.getText().toString();
		
		if ( !field.inputField.hasFocus() && tag != null ) {
			if (tag.equals("registName")) {// 用户名
				if( !field.validateName(text) ) {
					field.showAlert();
				}
			}
			else if ( tag.equals("registpassword") ) {// 密码框
				// The password is stored before it is validated, so even an invalid one replaces
				// the shared value.
				ClearableEditField.lastPassword = text;
				if (! field.validatePassword(ClearableEditField.lastPassword) ) {
					field.showAlert();
				}
			}
			else if ( tag.equals("registeremail") ) {// 邮箱框
				if ( text != null && !field.validateEmail(text) ) {
					field.showAlert();
				}
			}
			else if (tag.equals("bindemail")) {// 绑定邮箱框
				if (!field.validateEmail(text)) {
					field.showAlert();
				}
			}
			else if ( tag.equals("mobile") ) {// 手机号
				if ( !field.validateMobile( text ) ) {
					field.showAlert();
				}
			}
			else if ( tag.equals("code") ) {// 验证码
				if ( !field.validateCode( text ) ) {
					field.showAlert();
				}
			}
			else if ( tag.equals("answer") ) {
				if (text == null || "".equals(text)) {
					field.showAlert();
					field.showMessage("安全问题答案不能为空");
				}
			}
		}
	}

}
