/*
 * Bind-phone screen with two paths: binding by SMS code, and one-key binding, which is offered
 * only when the phone reports a subscriber id. One-key binding sends a BindLoginRequest, then
 * OneKeyBindTimer polls the bind status on each tick, and BindTelHandler turns the reply into
 * navigation or a toast. The progress dialog is shown and hidden through a main-looper handler.
 * dialogState and dismissWhenShown keep a hide that arrives before the dialog has finished showing
 * from being lost.
 */
package com.galvolin.ui.user;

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
import com.galvolin.ui.views.ClearableEditField;
import com.galvolin.utils.R;
import com.galvolin.utils.GalvolinString;
import com.galvolin.utils.VerifyUtil;

public class BindTelFragment extends ValidationFragment
{
	ClearableEditField mobileInput;
	ClearableEditField verifyCodeInput;
	Button oneKeyBindButton;
	TextView progressDialogText;
	/**
	 * The argument bundle is read for userId, loginToken, username and mobile, and bind results
	 * write into it before it is passed to showUserCenter.
	 */
	Bundle userInfo;
	/**
	 * Null when the telephony service reports no subscriber id, which hides every one-key bind
	 * view.
	 */
	String subscriberId;
	Dialog progressDialog;
	/**
	 * Made with each view and cancelled when the view goes.
	 */
	VerifyCodeTimer verifyCodeTimer;
	OneKeyBindTimer oneKeyBindTimer;
	private Button obtainVerifyButton;
	private ActivityTracker activityTracker;
	private Handler mainHandler;
	protected String loadingText;
	private LinearLayout oneKeyBindSelectLayout;
	private LinearLayout oneKeyBindButtonLayout;
	private TextView oneKeyBindSelectText;
	private TelephonyManager telephonyManager;
	// 0 = idle, 1 = show requested, 2 = shown, 3 = dismissing
	int dialogState = 0;
	/**
	 * Set by hideLoading while a show is still pending (state 1), so DialogShowListener dismisses
	 * the dialog as soon as it appears.
	 */
	boolean dismissWhenShown;

	/**
	 * Built lazily by ShowLoadingRunnable and not cancelable. Its listeners keep dialogState in
	 * step: onShow moves it to 2, and onDismiss resets it to 0 and drops the dialog so the next
	 * show builds a new one.
	 */
	void createProgressDialog(Context context)
	{
		this.progressDialog = new Dialog(context,
				R.style.sevenga_transparent_dialog);
		this.progressDialog.setContentView(R.layout.sevenga_progress_dialog);
		this.progressDialogText = ((TextView) this.progressDialog
				.findViewById(R.id.progress_dialog_text));
		this.progressDialog.setCancelable(false);
		this.progressDialog
				.setOnShowListener(new DialogShowListener(this));
		this.progressDialog
				.setOnDismissListener(new DialogDismissListener(this));
	}

	/**
	 * Posted so that calls from network callbacks touch the dialog only on the main thread.
	 */
	final void dismissProgressDialog()
	{
		postToMain(new DismissProgressRunnable(this));
	}

	final void showProgressDialog()
	{
		postToMain(new ShowProgressRunnable(this));
	}

	/**
	 * Receives what-codes 1 and 2 from OneKeyBindStatusRequest.
	 */
	@SuppressLint("HandlerLeak")
	Handler messageHandler = new BindTelHandler(this);

	@Override
	protected void navigateBack()
	{
		// The countdown is cancelled before leaving so its ticks stop updating the button.
		verifyCodeTimer.cancel();
		((OriginalUserCenterActivity)getActivity()).showUserCenter(userInfo);
	}

	/**
	 * Ignored while a show is pending or the dialog is up (states 1 and 2), so repeated calls do
	 * not stack dialogs. Text that fails VerifyUtil.notEmpty is replaced with the default loading
	 * string.
	 */
	public void showLoading(Context context, String text)
	{
		if ((this.dialogState != 2) && (this.dialogState != 1))
		{
			if (!VerifyUtil.notEmpty(text))
			{
				text = GalvolinString.network_loading_loading;
			}
			// Clears any stale deferred dismissal and sets state 1 before posting, so a
			// hideLoading arriving in between is remembered.
			this.dismissWhenShown = false;
			this.dialogState = 1;
			postToMain(new ShowLoadingRunnable(this, context, text));
		}
	}

	public void postToMain(Runnable runnable)
	{
		this.mainHandler.post(runnable);
	}

	public void showLoadingInActivity(String loadingText)
	{
		// Uses the activity that ActivityTracker reports as active, falling back to this
		// fragment's activity when that is null.
		showLoading(this.activityTracker.getActiveActivity() == null ? getActivity()
				: this.activityTracker.getActiveActivity(), loadingText);
	}

	public void hideLoading()
	{
		// State 1 defers the dismissal to onShow, state 2 dismisses now, and states 0 and 3 need
		// nothing.
		switch (this.dialogState)
		{
			case 1:
				this.dismissWhenShown = true;
				break;
			case 2:
				dismissProgressDialog();
				break;
			default:
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View contentView = inflater.inflate(
				R.layout.sevenga_fragment_user_bind_tel, null);
		this.telephonyManager = ((TelephonyManager) getActivity()
				.getSystemService(Context.TELEPHONY_SERVICE));
		this.activityTracker = new ActivityTracker();
		this.mainHandler = new Handler(Looper.getMainLooper());
		this.subscriberId = this.telephonyManager.getSubscriberId();
		this.loadingText = GalvolinString.network_loading_loading;
		// The bundle must hold a username key; the isEmpty call below dereferences it.
		userInfo = getArguments();
		
		// Counts 60 s in 1 s ticks for the get-code button label; for example, at 42500 ms left,
		// 42500/1000 gives 42 seconds shown.
		verifyCodeTimer = new VerifyCodeTimer(60000L, 1000L);
		// Polls the bind status about every 10 s; if nothing cancels it, onFinish reports failure
		// after 30 s.
		oneKeyBindTimer = new OneKeyBindTimer(30000L, 10000L);
		// Shows the username, or the mobile number when the username is empty.
		if(!userInfo.getString("username").isEmpty()){
			((TextView)contentView.findViewById(R.id.center_username_tel)).setText(userInfo.getString("username"));
		}else{
			((TextView)contentView.findViewById(R.id.center_username_tel)).setText(userInfo.getString("mobile"));
		}
		
		
		oneKeyBindSelectText = (TextView) contentView.findViewById(R.id.sevenga_one_key_bind_tel_select); 
		oneKeyBindSelectLayout = (LinearLayout) contentView.findViewById(R.id.sevenga_one_key_bind_tel_select1); 
		oneKeyBindButtonLayout = (LinearLayout) contentView.findViewById(R.id.sevenga_one_key_bind_tel_one_btn_text); 
		oneKeyBindButton = (Button) contentView.findViewById(R.id.sevenga_one_key_bind_tel);
		// One-key binding needs the subscriber id, so its text, layouts and button are shown and
		// wired only when one was found.
		if(null!=subscriberId){
			oneKeyBindSelectText.setVisibility(View.VISIBLE); 
			oneKeyBindSelectLayout.setVisibility(View.VISIBLE); 
			oneKeyBindButtonLayout.setVisibility(View.VISIBLE); 
			oneKeyBindButton.setVisibility(View.VISIBLE);
			oneKeyBindButton.setOnClickListener(new OneKeyBindClickListener(this));
		}else{
			oneKeyBindSelectText.setVisibility(View.GONE); 
			oneKeyBindSelectLayout.setVisibility(View.GONE); 
			oneKeyBindButtonLayout.setVisibility(View.GONE); 
			oneKeyBindButton.setVisibility(View.GONE);
		}

		contentView.findViewById(R.id.tivic_user_back_btn_tel)
				.setOnClickListener(new BindTelBackClickListener(this));

		this.mobileInput = new ClearableEditField(
				(EditText) contentView.findViewById(R.id.sevenga_user_bind_tel),
				(ImageView) contentView
						.findViewById(R.id.sevenga_user_bind_clear),
			 	 (ImageView) contentView
						.findViewById(R.id.sevenga_user_bind_alert));
		
		this.verifyCodeInput = new ClearableEditField(
				(EditText) contentView
						.findViewById(R.id.tivic_user_verify_num_edittext),
				(ImageView) contentView
						.findViewById(R.id.tivic_user_verify_num_clear),
				(ImageView) contentView
						.findViewById(R.id.tivic_user_verify_num_alert));

		this.obtainVerifyButton = ((Button) contentView
				.findViewById(R.id.sevenga_obtain_verify_num));
		this.obtainVerifyButton
				.setOnClickListener(new ObtainVerifyCodeClickListener(this));

		contentView.findViewById(R.id.tivic_bind_mobile_immediately)
				.setOnClickListener(new BindMobileClickListener(this));

		return contentView;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Stops the code countdown so its callbacks do not touch the button of a destroyed view.
		verifyCodeTimer.cancel();
	}

	class OneKeyBindTimer extends CountDownTimer
	{
		/**
		 * Exposes the enclosing fragment so OneKeyBindStatusRequest can reach userInfo and
		 * messageHandler through the timer.
		 */
		final BindTelFragment owner = BindTelFragment.this;

		public OneKeyBindTimer(long millisInFuture, long countDownInterval)
		{
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish()
		{
			// Reached only if no poll result reached BindTelHandler, which cancels this timer,
			// within the 30 s.
			showToast(GalvolinString.mobile_bind_faild);
			hideLoading();
		}

		@Override
		public void onTick(long millisUntilFinished)
		{
			// Each tick sends a fresh status request; its result comes back through
			// messageHandler.
			new OneKeyBindStatusRequest(this, userInfo.getString("userId"), userInfo.getString("loginToken"), subscriberId).connect();
		}
	}

	class VerifyCodeTimer extends CountDownTimer
	{
		public VerifyCodeTimer(long millisInFuture, long countDownInterval)
		{
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish()
		{
			obtainVerifyButton.setClickable(true);
			obtainVerifyButton
					.setBackgroundResource(R.drawable.galvolin_btn_code1);
			obtainVerifyButton.setText(GalvolinString.reload);
		}

		@Override
		public void onTick(long millisUntilFinished)
		{
			// The button is disabled while counting, and onFinish re-enables it with the plain
			// reload label.
			obtainVerifyButton.setClickable(false);
			obtainVerifyButton
					.setBackgroundResource(R.drawable.galvolin_btn_code2);
			obtainVerifyButton.setText(GalvolinString.reload + millisUntilFinished / 1000L
					+ GalvolinString.seconds);
		}
	}
}
