/*
 * Register screen with two routes: a form whose submit goes through SubmitClickListener and, when
 * a subscriber id is available, a one-key route. The one-key route sends a register request and
 * then polls for the new account. Poll replies arrive on messageHandler, which stops the timer,
 * closes the loading dialog and logs in. The loading dialog is driven by dialogState and
 * pendingShow, which are changed by tasks posted to the main thread and by the dialog's listeners.
 * As a result, a close asked for while the dialog is still opening is carried out once it shows.
 */
package com.galvolin.ui.origin;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvolin.engine.manager.impl.ActivityTracker;
import com.galvolin.ui.views.CheckToggleView;
import com.galvolin.ui.views.ClearableEditField;
import com.galvolin.utils.R;
import com.galvolin.utils.GalvolinString;
import com.galvolin.utils.VerifyUtil;

/**
 * 注册Fragment
 */
public class RegisterFragment extends BaseLoginFragment {

	ClearableEditField usernameInput;

	ClearableEditField passwordInput;

	ClearableEditField confirmPasswordInput;

	

	private CheckToggleView showPasswordToggle;

	private CheckToggleView protocolToggle;

	Button registerButton;// 注册

	private Button oneKeyButton;

	private LinearLayout oneKeyLayout; //一键注册布局

	private LinearLayout backgroundLayout; //背景布局
	protected String loadingText;

	/**
	 * 30-second poll timer, started by the one-key button and cancelled by the first poll reply.
	 */
	MobilePollTimer mobilePollTimer;
	private TelephonyManager telephonyManager;
	/**
	 * Null when the device gives no subscriber id, in which case the one-key route is hidden.
	 */
	String subscriberId;
	/**
	 * Main-looper handler behind postToUi, so dialog work runs on the UI thread whoever calls it.
	 */
	private Handler mainHandler;
	private ActivityTracker activityTracker;
	Dialog progressDialog;
	TextView progressText;

	/**
	 * Set by closeLoading while the dialog is still opening (state 1); DialogShowListener then
	 * dismisses the dialog as soon as it shows.
	 */
	boolean pendingShow;

	/**
	 * Dialog state: 0 no dialog, 1 show requested, 2 on screen, 3 dismiss requested.
	 */
	int dialogState = 0;

	/**
	 * Created with the fragment, so its messages run on the thread that built the fragment, which
	 * is the activity's main thread in onCreate.
	 */
	@SuppressLint("HandlerLeak")
	Handler messageHandler = new RegisterMessageHandler(this);

	/**
	 * The dialog cannot be cancelled, so back cannot close it. Its show and dismiss listeners keep
	 * dialogState in step.
	 */
	void createProgressDialog(Context context) {
		this.progressDialog = new Dialog(context,
				R.style.sevenga_transparent_dialog);
		this.progressDialog.setContentView(R.layout.sevenga_progress_dialog);
		this.progressText = ((TextView) this.progressDialog
				.findViewById(R.id.progress_dialog_text));
		this.progressDialog.setCancelable(false);
		this.progressDialog.setOnShowListener(new DialogShowListener(this));

		this.progressDialog
				.setOnDismissListener(new ProgressDismissListener(this));
	}

	final void dismissProgress() {
		postToUi(new DismissProgressTask(this));
	}

	final void showProgress() {
		postToUi(new ShowProgressTask(this));
	}

	@Override
	protected void goBack() {
		((OriginalLoginActivity) getActivity()).showLogin();
	}

	public void showLoading(Context context, String text) {
		// If the dialog is already opening or shown, the call is ignored and the current text
		// stays.
		if ((this.dialogState == 2) || (this.dialogState == 1))
			return;
		// Empty text falls back to the generic loading string.
		if (!VerifyUtil.notEmpty(text))
			text = GalvolinString.network_loading_loading;
		// Clears any stale deferred close so this new show is not dismissed at once.
		this.pendingShow = false;
		this.dialogState = 1;
		postToUi(new ShowLoadingTask(this, context, text));
	}

	public void postToUi(Runnable task) {
		this.mainHandler.post(task);
	}

	public void showLoadingMessage(String text) {
		// Context fallback order: the tracker's current context, then its active activity, then
		// this fragment's activity.
		Context context = this.activityTracker.getCurrentContext();
		if (context == null)
			if (this.activityTracker.getActiveActivity() != null)
				context = this.activityTracker.getActiveActivity();
			else
				context = getActivity();
		showLoading(context, text);
	}

	public void closeLoading() {
		// State 1 means the dialog is not yet shown, so the close is deferred through pendingShow.
		// State 2 dismisses it now, and states 0 and 3 have nothing to do.
		switch (dialogState) {
		case 1:
			pendingShow = true;
			break;
		case 2:
			dismissProgress();
			break;
		default:
			return;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// These are created per view, so the loading methods rely on onCreateView having run.
		mainHandler = new Handler(Looper.getMainLooper());
		activityTracker = new ActivityTracker();
		loadingText = GalvolinString.network_loading_loading;
		View currentView = inflater.inflate(
				R.layout.sevenga_fragment_register, null);
		telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
		// 30000 ms in total with a 10000 ms interval: it polls at start and then about every 10
		// seconds, and onFinish reports failure at the end.
		mobilePollTimer = new MobilePollTimer(30000L, 10000L);
		oneKeyButton = ((Button) currentView
				.findViewById(R.id.register_one_key_btn));
		subscriberId = telephonyManager.getSubscriberId();
		backgroundLayout = ((LinearLayout) currentView
				.findViewById(R.id.tivic_register_bj));

		oneKeyLayout = ((LinearLayout) currentView.findViewById(R.id.register_one_key_bj));
		
		// A subscriber id shows the one-key layout and background; without one, only the form is
		// offered.
		if (subscriberId != null){
			backgroundLayout.setBackgroundResource(R.drawable.bj_da);
			oneKeyLayout.setVisibility(View.VISIBLE);
			oneKeyButton.setClickable(true);
			oneKeyButton.setOnClickListener(new OneKeyRegisterClickListener(this));
		}else {
			oneKeyLayout.setVisibility(View.GONE);
			backgroundLayout.setBackgroundResource(R.drawable.bj_zhong2);
		}

		this.registerButton = ((Button) currentView
				.findViewById(R.id.register_register_btn));
		registerButton.setOnClickListener(new SubmitClickListener(this));
		currentView.findViewById(R.id.register_return_btn).setOnClickListener(
				new BackClickListener(this));
		this.usernameInput = new ClearableEditField(
				((EditText) currentView
						.findViewById(R.id.register_username_edittext)),
				(ImageView) currentView.findViewById(R.id.register_username_clear),
				((ImageView) currentView.findViewById(R.id.register_username_alert)));
		this.passwordInput = new ClearableEditField(
				(EditText) currentView.findViewById(R.id.register_password_edittext),
				(ImageView) currentView.findViewById(R.id.register_password_clear),
				(ImageView) currentView.findViewById(R.id.register_password_alert));
		this.confirmPasswordInput = new ClearableEditField(
				(EditText) currentView.findViewById(R.id.confirm_register_password_edittext),
				(ImageView) currentView.findViewById(R.id.confirm_register_password_clear),
				(ImageView) currentView.findViewById(R.id.confirm_register_password_alert));
		this.protocolToggle = new CheckToggleView(
				currentView.findViewById(R.id.register_show_protocol_layout),
				(ImageView) currentView.findViewById(R.id.register_show_protocol_checkbox));
		// Terms start accepted, and setOnClickListener above has already made the register button
		// clickable.
		this.protocolToggle.setChecked(true);
		this.protocolToggle.setOnCheckedChangeListener(new ProtocolCheckListener(this));

		currentView.findViewById(R.id.sevenga_register_show_protocol_text)
				.setOnClickListener(new ProtocolClickListener(this));
		this.showPasswordToggle = new CheckToggleView(
				currentView.findViewById(R.id.register_show_password_layout),
				(ImageView) currentView.findViewById(R.id.register_show_password_checkbox));
		this.showPasswordToggle
				.setOnCheckedChangeListener(new PasswordVisibilityListener(this));

		return currentView;
	}

	class MobilePollTimer extends CountDownTimer {
		final RegisterFragment outer = RegisterFragment.this;

		public MobilePollTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		/**
		 * Timeout with no poll reply: shows the failure with a shake and closes the loading
		 * dialog.
		 */
		public void onFinish() {
			showErrorAndShake(GalvolinString.register_faild);
			closeLoading();
		}

		/**
		 * Each tick sends a fresh request for the same subscriber id.
		 */
		public void onTick(long millisUntilFinished) {
			new CheckMobileCallback(this, subscriberId).connect();
		}
	}
}
