/*
 * Password-reset screen reached from phone recovery, where the user enters a code and a new
 * password twice. A 60-second timer keeps the send-code button disabled with a countdown label and
 * re-enables it at the end. The timer starts with every new view and is cancelled on back and when
 * the view is destroyed. The arguments must carry the mobile number.
 */
package com.galvolin.ui.origin;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.galvolin.ui.views.CheckToggleView;
import com.galvolin.ui.views.ClearableEditField;
import com.galvolin.utils.R;
import com.galvolin.utils.GalvolinString;

public class RestorePasswordFragment extends BaseLoginFragment {

	/**
	 * The whole Bundle is kept along with mobile so the screen's listeners can read them.
	 */
	Bundle arguments;

	ClearableEditField codeInput;

	ClearableEditField newPasswordInput;

	ClearableEditField confirmPasswordInput;

	String mobile;
	
	private CheckToggleView showPasswordToggle;

	private Button sendCodeButton;

	/**
	 * Made and started with each view and cancelled when the view goes.
	 */
	ResendCountdownTimer resendTimer;

	@Override
	protected void goBack() {
		// Cancelled before the swap so the countdown stops updating this screen's button.
		this.resendTimer.cancel();
		((OriginalLoginActivity) this.getActivity()).showRestorePhone();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.arguments = this.getArguments();
		// Arguments are required; the screen is shown through showRestorePassword with a Bundle,
		// and a null Bundle throws here.
		this.mobile = arguments.getString("mobile");
		// 60000 ms with 1000 ms ticks gives about one label update per second.
		this.resendTimer = new ResendCountdownTimer(60000L, 1000L);
		View currentView = inflater.inflate(
				R.layout.sevenga_fragment_check_tel_restore_psd, null);

		this.codeInput = new ClearableEditField(
				(EditText) currentView
						.findViewById(R.id.restore_validate_telnum_edittext),
				(ImageView) currentView
						.findViewById(R.id.restore_validate_telnum_clear),
				(ImageView) currentView
						.findViewById(R.id.restore_validate_telnum_alert));
		this.newPasswordInput = new ClearableEditField(
				(EditText) currentView
						.findViewById(R.id.new_psd_telnum_edittext),
				(ImageView) currentView.findViewById(R.id.new_psd_telnum_clear),
				(ImageView) currentView.findViewById(R.id.new_psd_telnum_alert));
		this.confirmPasswordInput = new ClearableEditField(
				(EditText) currentView
						.findViewById(R.id.new_respsd_telnum_edittext),
				(ImageView) currentView
						.findViewById(R.id.new_respsd_telnum_clear),
				(ImageView) currentView
						.findViewById(R.id.new_respsd_telnum_alert));
		
		this.showPasswordToggle = new CheckToggleView(currentView.findViewById(R.id.new_respsd_show_password_layout),
				(ImageView) currentView.findViewById(R.id.new_respsd_show_password_checkbox));
		showPasswordToggle.setOnCheckedChangeListener(new RestorePasswordVisibilityListener(this));
		currentView
				.findViewById(R.id.restore_psd_tel_return_btn)
				.setOnClickListener(new RestorePasswordBackClickListener(this));
		this.sendCodeButton = (Button) currentView
				.findViewById(R.id.psdbytel_verify_code_btn);
		// Started at once, so the button is locked from the moment the screen appears until
		// onFinish.
		resendTimer.start();
		sendCodeButton.setOnClickListener(new ResendCodeClickListener(this));

		currentView.findViewById(R.id.restore_psd_sure_btn)
				.setOnClickListener(new RestorePasswordSubmitListener(this));

		return currentView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Stops the countdown once the view, and the button it updates, is gone.
		resendTimer.cancel();
	}

	class ResendCountdownTimer extends CountDownTimer {
		public ResendCountdownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		/**
		 * Restores the clickable button with btn_yanzhengma1 and the bare reload label.
		 */
		public void onFinish() {
			RestorePasswordFragment.this.sendCodeButton.setClickable(true);
			RestorePasswordFragment.this.sendCodeButton
					.setBackgroundResource(R.drawable.btn_yanzhengma1);
			RestorePasswordFragment.this.sendCodeButton
					.setText(GalvolinString.reload);
		}

		/**
		 * Division binds before the string concatenation and drops the fraction, e.g. 59500 ms
		 * shows as reload, then 59, then seconds.
		 */
		public void onTick(long millisUntilFinished) {
			RestorePasswordFragment.this.sendCodeButton.setClickable(false);
			RestorePasswordFragment.this.sendCodeButton
					.setBackgroundResource(R.drawable.btn_yanzhengma2);
			RestorePasswordFragment.this.sendCodeButton
					.setText(GalvolinString.reload + millisUntilFinished
							/ 1000L + GalvolinString.seconds);
		}
	}
}
