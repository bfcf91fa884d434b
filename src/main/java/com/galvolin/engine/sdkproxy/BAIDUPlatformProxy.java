/*
 * Connects the Galvolin platform layer to the Baidu game SDK. The constructor builds the SDK
 * settings from the run config, starts SDK init and registers an event handler that drives the
 * Baidu ad page and analytics objects. Those two objects are filled in on the UI thread only after
 * init succeeds, and the handler reads them. createManager supplies three inner managers. Login
 * shows the Baidu login and trades its access token for a Galvolin session. Payment first creates
 * a server order, then calls the Baidu pay screen. The toolbar manager ends the Galvolin session
 * when the SDK reports an account change or an invalid session.
 */
package com.galvolin.engine.sdkproxy;

import android.app.Activity;
import android.content.res.Configuration;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.galvolin.engine.GalvolinPlatform;
import com.galvolin.engine.GalvolinRunConfig;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.engine.manager.AbstractPaymentManager;
import com.galvolin.engine.manager.AbstractToolBarManager;
import com.galvolin.engine.manager.AbstractUserManager;
import com.galvolin.event.Handle;
import com.galvolin.event.PlatformReleaseEvent;
import com.galvolin.event.exevent.ActivityPauseEvent;
import com.galvolin.event.exevent.ActivityResumeEvent;
import com.galvolin.event.exevent.ActivityStopEvent;
import com.galvolin.event.handler.EventHandler;
import com.galvolin.manager.PaymentManager;
import com.galvolin.network.CreateOrderRequest;
import com.galvolin.network.NetworkUtil;
import com.galvolin.network.TPLoginRequest;
import com.galvolin.utils.Debug;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter that maps the Galvolin user, payment and toolbar managers onto the Baidu game SDK.
 */
public class BAIDUPlatformProxy extends GalvolinPlatform {

	/**
	 * Both stay null until a successful init assigns them on the UI thread; the handlers test only
	 * mActivityAdPage because it is assigned after mActivityAnalytics.
	 */
	private ActivityAdPage mActivityAdPage;
	private ActivityAnalytics mActivityAnalytics;

	private boolean landscape; // 是否设置横屏

	public BAIDUPlatformProxy(final GalvolinRunConfig config,
			final PlatformInitCompleteCallback callback) {

		super(config, callback);
		// 屏幕方向值 2 表示横屏
		this.landscape = config.getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE;
		BDGameSDKSetting sdkSetting = new BDGameSDKSetting();
		// A non-numeric app id makes parseInt throw NumberFormatException, so the constructor
		// fails before the SDK is initialized.
		sdkSetting.setAppID(Integer.parseInt( config.getExtraAttribute("baiduAppId")));
		sdkSetting.setAppKey(config.getExtraAttribute("baiduAppKey"));
		sdkSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);

		if (landscape) {
			sdkSetting.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);
		} else {
			sdkSetting.setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);
		}

		// The config context must be an Activity, or this cast throws ClassCastException; the same
		// cast is repeated inside the callbacks.
		BDGameSDK.init((Activity) config.getContext(), sdkSetting, new IResponse<Void>() {

			@Override
			public void onResponse(int resultCode, String resultDesc,
					Void extraData) {
				// Result code 0 is reported to the callback as 0; every other SDK code is
				// collapsed into -2.
				switch (resultCode) {
				case 0:
					// The ad page and analytics objects are only created after a successful init, at
					// once when init answers on the main thread, so the game's first resume finds them.
					((Activity) config.getContext()).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mActivityAnalytics = new ActivityAnalytics((Activity) config.getContext());
							mActivityAdPage = new ActivityAdPage((Activity) config.getContext(), new ActivityAdPage.Listener() {

								@Override
								public void onClose() {

								}
							});
						}
					});
					// The completion callback runs on a fresh thread.
					new Thread() {
						@Override
						public void run() {
							if( callback != null )
								callback.onPlatformInitComplete(0);
						}
					}.start();
					break;
				default:
					new Thread() {
						@Override
						public void run() {
							if( callback != null )
								callback.onPlatformInitComplete(-2);
						}
					}.start();
					break;
				}
			}
		});

		// Registered at once, whatever the init outcome, so lifecycle events can arrive while the
		// ad page is still null.
		GalvolinController.getInstance().getEventManager().registerEventHandler(new EventHandler(){
			
			// The ad page and analytics exist only once init has succeeded (the ad page is made
			// last); before that, or after a failed init, the events pass them by.
			@Handle(PlatformReleaseEvent.class)
			private void onPlatformRelease( PlatformReleaseEvent event ){
				if (mActivityAdPage != null)
					mActivityAdPage.onDestroy();
				// The SDK is destroyed on release even when init failed and no ad page exists.
				BDGameSDK.destroy();
			}
			@Handle(ActivityResumeEvent.class)
			private void onActivityResume( ActivityResumeEvent event ){
				if (mActivityAdPage == null)
					return;
				mActivityAnalytics.onResume();
				mActivityAdPage.onResume();
			}
			@Handle(ActivityPauseEvent.class)
			private void onActivityPause( ActivityPauseEvent event ){
				if (mActivityAdPage == null)
					return;
				mActivityAnalytics.onPause();
				mActivityAdPage.onPause();
			}
			@Handle(ActivityStopEvent.class)
			private void onActivityStop( ActivityStopEvent event ){
				if (mActivityAdPage != null)
					mActivityAdPage.onStop();
			}

		});

	}

	/**
	 * Fills the manager fields inherited from GalvolinPlatform with the Baidu-backed
	 * implementations below.
	 */
	@Override
	protected void createManager() {
		this.userManager = new UserManagerProxy();
		this.paymentManager = new PaymentManagerProxy();
		this.toolbarManager = new ToolBarManagerProxy();
	}

	/**
	 * Only delegates; the Baidu ad page and analytics follow the lifecycle through the event
	 * handlers registered in the constructor.
	 */
	@Override
	public void onActivityResume() {
		super.onActivityResume();
	}

	@Override
	public void onActivityPause() {
		super.onActivityPause();
	}

	private class UserManagerProxy extends AbstractUserManager {

		public UserManagerProxy() {

		}

		@Override
		protected void requestAutoLogin() {
			// Auto login is not silent here: it opens the same Baidu login flow as an explicit
			// login.
			doLogin();
		}

		@Override
		protected void doLogin() {

			// The Baidu login call is posted to the main thread, so doLogin returns before any
			// result arrives.
			GalvolinController.getInstance().post2MainThread(new Runnable() {

				@Override
				public void run() {

					BDGameSDK.login(new IResponse<Void>() {

						@Override
						public void onResponse(int resultCode, String resultDesc,
											   Void extraData) {
							// 0 leads to the token exchange, -20 counts as a user cancel, and any
							// other code is a failure.
							switch (resultCode) {
								case 0:
									//	登陆成功
									doGalvolinLogin(
											BDGameSDK.getLoginAccessToken());
									break;
								case -20:
									notifyLoginCancel();
									break;
								default:
									notifyLoginFailed();
									break;
							}
						}
					});

				}
			});


		}

		@Override
		protected void doLogout() {
			// The Baidu login is ended before the Galvolin session is asked to log out.
			BDGameSDK.logout();
			GalvolinController.getInstance().getUserSession().requestLogout();
		}

		@Override
		protected void doSwitchUser() {
			doLogout();
			// The new login is asynchronous, so doSwitchUser returns while the Baidu login is
			// still open.
			doLogin();
		}

		/**
		 * Left empty, so a request for user info does nothing on this platform.
		 */
		@Override
		protected void doGetInfo() {
		}

		/**
		 * Exchanges the Baidu access token for a Galvolin session under the "baidu" third-party
		 * name.
		 */
		private void doGalvolinLogin(String baiduToken) {
			// Success forwards the server's user id, name, token and third-party ids to the
			// controller; any failure message is dropped and reported as a plain login failure.
			new TPLoginRequest("baidu", baiduToken, null ) {

				@Override
				protected void onLoginSuccess(String userId,
						String displayName, String loginToken,
						String tpName, String tpUserId) {
					GalvolinController.getInstance()
					.notifyTokenLoginSuccess(userId,
							displayName, loginToken,
							tpName, tpUserId);
				}

				@Override
				protected void onLoginFailed(String errorMessage) {
					notifyLoginFailed();
				}
			}.connect();
		}

		private void doGalvolinSwitchUser( String baiduToken ){
			// The cached login info is blanked and the session ended before the new token is
			// exchanged, so the new login starts from an empty session.
			GalvolinController.getInstance().getUserInfoCache()
				.saveLoginInfo("","","");
			GalvolinController.getInstance().getUserSession().requestLogout();
			doGalvolinLogin(baiduToken);
		}

	}

	private class PaymentManagerProxy extends AbstractPaymentManager {

		@Override
		protected void doPay(final PaymentManager.PaymentRequest request) {

			// The server order is created under the "baidu" name first; only its success path
			// reaches the Baidu pay screen.
			new CreateOrderRequest("baidu", request){
				@Override
				protected void onCreateOrderSuccess(final String orderId,
						JSONObject extraData) {
					// The order response must carry extra_data with an integer "rate"; without it
					// the payment fails before the SDK is called.
					if (extraData == null) {
						notifyPayFailed();
						return;
					}
					int rate;
					try {
						rate = extraData.getInt("rate");
					} catch (JSONException e) {
						Debug.w(e);
						notifyPayFailed();
						return;
					}

					//创建支付
					PayOrderInfo payOrderInfo = new PayOrderInfo();
					payOrderInfo.setCooperatorOrderSerial(orderId);
					payOrderInfo.setProductName(request.getProductName());
					// Amount is in currency units and converted to cents by rounding, e.g. 6.0
					// becomes 600 and 1.05 (104.99998 in float) 105.
					payOrderInfo.setTotalPriceCent(Math.round(100f * request.getAmount()));
					// The ratio comes straight from the server's "rate" value, not from the
					// request.
					payOrderInfo.setRatio(rate);
					payOrderInfo.setExtInfo("");
					// The server endpoint handed to the SDK with the order is built on the network
					// base URL.
					String url = NetworkUtil.getBaseUrl() + "/api/server/verify_order_baidu";

					BDGameSDK.pay(payOrderInfo, url, new IResponse<PayOrderInfo>() {


						@Override
						public void onResponse(int resultCode, String resultDesc,
											   PayOrderInfo extraData) {
							// 0 reports success with the server order id, -30 a cancel, -31 a
							// failure and -32 a pending payment; any other code notifies nothing.
							switch (resultCode) {
								case 0:
									//	支付成功
									notifyPaySuccess( orderId, request.getProductId() );
									break;
								case -30:
									notifyCancelPay();
									break;
								case -31:
									notifyPayFailed();
									break;
								case -32:
									notifyPayProcessing();
									break;
								default:
						
									break;
							}
						}
					});

				}
				@Override
				protected void onCreateOrderFailed(int errorCode,
						String errorMessage) {
					// A failed order creation ends the payment as failed, and the Baidu SDK is
					// never called.
					notifyPayFailed();
				}

			}.connect();
		}

		/**
		 * Left empty; payment results arrive only through the BDGameSDK.pay callback.
		 */
		@Override
		public void notifyActivityPayResult(int resultCode, String orderId,
				String misc) {
		}

	}

	private class ToolBarManagerProxy extends AbstractToolBarManager {

		/**
		 * The toolbar has no visible part here; show, hide and release are all empty.
		 */
		@Override
		public void show() {
		}

		@Override
		public void hide() {
		}

		@Override
		public void release() {
		}

		/**
		 * Account changes from the floating window and session expiry both end the Galvolin
		 * session and notify listeners.
		 */
		@Override
		protected void doRegisterAccountEvent() {

			BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>() {

				@Override
				public void onResponse(int resultCode, String resultDesc, Void extraData) {
					// A successful switch and a failed switch both end the session and notify
					// listeners; only -20, a cancel, keeps the current login.
					switch (resultCode) {
						case 0:
							//	切换账号
							GalvolinController.getInstance().getUserSession()
									.requestLogout();
							notifyAccountChange();
							break;
						case -20:
							//	切换账号被取消，不做处理
							break;
						case -21:
						default:
							//	切换账号失败，退出当前登录
							GalvolinController.getInstance().getUserSession()
									.requestLogout();
							notifyAccountChange();
							break;
					}
				}
			});

			// 用户Session无效时退出当前登录
			BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {

				@Override
				public void onResponse(int resultCode, String resultDesc,
									   Void extraData) {
					// Only code 0 ends the session; any other code is ignored.
					switch (resultCode) {
						case 0:
							GalvolinController.getInstance().getUserSession()
									.requestLogout();
							notifyAccountChange();
							break;
						default:
							break;
					}
				}
			});


		}

	}

}
