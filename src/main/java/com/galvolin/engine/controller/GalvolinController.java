/*
 * Holds the single process-wide controller, which init must configure before any getter or helper
 * is used. Init copies server and test settings into statics, starts activity tracking, fills the
 * localized strings by reflection, and builds the event manager, caches, third-platform registry,
 * tracking, network client, device id and session from one config. The login notifications all go
 * through loginSuccess, which updates both caches, sets the session's user and only then
 * dispatches a UserLoginEvent with code 0. The UI helpers run their work on the main thread
 * through a Handler bound to the main looper.
 */
package com.galvolin.engine.controller;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.galvolin.engine.GalvolinRunConfig;
import com.galvolin.engine.manager.EventManager;
import com.galvolin.engine.manager.UserInfoCache;
import com.galvolin.engine.manager.impl.ActivityTracker;
import com.galvolin.engine.manager.impl.EventManagerImpl;
import com.galvolin.engine.manager.impl.GenericPreferenceStore;
import com.galvolin.engine.manager.impl.UserInfoCacheImpl;
import com.galvolin.engine.thirdplatform.ThirdPlatformRegistry;
import com.galvolin.entity.User;
import com.galvolin.entity.UserInfo;
import com.galvolin.event.UserLoginEvent;
import com.galvolin.manager.TrackManager;
import com.galvolin.network.NetworkTask;
import com.galvolin.network.RequestFactory;
import com.galvolin.utils.ActivityStack;
import com.galvolin.utils.Debug;
import com.galvolin.utils.GalvolinString;
import com.galvolin.utils.R;
import com.galvolin.utils.VerifyUtil;

import java.lang.reflect.Field;
import java.util.UUID;

/**
 * The SDK's hub: set up from the run config at init, it holds the managers, the caches, the
 * network client and the logged-in user, and reports login results to the game.
 */
public class GalvolinController {
	/**
	 * Boolean.parseBoolean is true only for "true" in any letter case: "TRUE" gives true, "yes" or
	 * a missing setting gives false.
	 */
	public static boolean testMode;

	/**
	 * Created when the class loads; each init call reconfigures this same object.
	 */
	private static final GalvolinController instance = new GalvolinController();

	private GalvolinRunConfig config;
	private Handler mainHandler;
	private EventManager eventManager;
	private UserInfoCache userInfoCache;
	private GenericPreferenceStore usernameCache;
	private ThirdPlatformRegistry thirdPlatformRegistry;
	private TrackManager trackManager;
	private NetworkTask client;
	private SystemInfo systemInfo;
	private UserSession userSession;
	private ActivityTracker activityTracker;
	private ProgressDialog progressDialog;

	public static GalvolinController getInstance() {
		return instance;
	}

	public void init(GalvolinRunConfig config) {
		this.config = config;
		SdkConfig.domain = config.getExtraAttribute("galvolin.domain");
		SdkConfig.testing = Boolean.parseBoolean(config.getExtraAttribute("galvolin.testing"));
		testMode = Boolean.parseBoolean(config.getExtraAttribute("galvolin.testMode"));
		mainHandler = new Handler(Looper.getMainLooper());
		Context context = config.getContext();
		// Both casts require the config's context to be an Activity; any other context throws
		// ClassCastException here.
		ActivityStack.track((Application) context.getApplicationContext(), (Activity) context);
		loadStrings(context);
		// Each component is made first and then given the config; the event manager's init clears
		// any handlers it holds.
		eventManager = new EventManagerImpl();
		userInfoCache = new UserInfoCacheImpl();
		usernameCache = new GenericPreferenceStore();
		thirdPlatformRegistry = new ThirdPlatformRegistry();
		eventManager.init(config);
		userInfoCache.init(config);
		usernameCache.init(config);
		thirdPlatformRegistry.init(config);
		trackManager = new TrackManager(config.getTrackers());
		client = RequestFactory.createClient();
		systemInfo = new SystemInfo(context);
		userSession = new UserSession();
		activityTracker = new ActivityTracker();
	}

	/**
	 * Fills every GalvolinString field from the string resource named sevenga_ + the field name.
	 */
	private void loadStrings(Context context) {
		// Only public fields are visited and set with a null target, so they must be static. For
		// example, a field named title reads the resource sevenga_title. A field without a
		// matching resource is logged and keeps its value.
		for (Field field : GalvolinString.class.getFields()) {
			try {
				int id = R.string.class.getField("sevenga_" + field.getName()).getInt(null);
				field.set(null, context.getString(id));
			} catch (Exception e) {
				Debug.w(e);
			}
		}
	}

	public Context getContext() {
		return config.getContext();
	}

	public Context getActiveContext() {
		// Falls back to the game's context when no activity is on top.
		return activityTracker.getCurrentContext();
	}

	public ActivityTracker getActivityManager() {
		return activityTracker;
	}

	public int getScreenOrientation() {
		return config.getScreenOrientation();
	}

	public EventManager getEventManager() {
		return eventManager;
	}

	public UserInfoCache getUserInfoCache() {
		return userInfoCache;
	}

	public GenericPreferenceStore getUsernameCache() {
		return usernameCache;
	}

	public ThirdPlatformRegistry getThirdPlatformRegistry() {
		return thirdPlatformRegistry;
	}

	public TrackManager getTrackManager() {
		return trackManager;
	}

	public NetworkTask getClient() {
		return client;
	}

	public String getAppId() {
		return config.getExtraAttribute("galvolin.appId");
	}

	public String getAppKey() {
		return config.getExtraAttribute("galvolin.appKey");
	}

	public String getChannelId() {
		return config.getExtraAttribute("galvolin.channelId");
	}

	public String getAppLanguage() {
		return config.getExtraAttribute("galvolin.language");
	}

	public SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public UserSession getUserSession() {
		return userSession;
	}

	public void post2MainThread(Runnable task) {
		// mainHandler exists only after init; posting before then throws NullPointerException.
		mainHandler.post(task);
	}

	public void post2MainThreadDelayed(Runnable task, long delayMillis) {
		mainHandler.postDelayed(task, delayMillis);
	}

	/**
	 * Runs at once on the main thread, so the order of calls made there is kept; posted from others.
	 */
	private void runOnMainThread(Runnable task) {
		// Compares loopers, so a task posted from the main thread itself would run later than one
		// run directly.
		if (Looper.myLooper() == Looper.getMainLooper())
			task.run();
		else
			post2MainThread(task);
	}

	public void showToast(final String message) {
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(getActiveContext(), message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public void showProgressDialog(final String message) {
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// A dialog that is already showing only gets the new message, so repeated calls
				// never stack dialogs.
				if (progressDialog != null && progressDialog.isShowing())
					progressDialog.setMessage(message);
				else
					progressDialog = ProgressDialog.show(getActiveContext(), null, message);
			}
		});
	}

	public void closeProgressDialog() {
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				if (progressDialog != null && progressDialog.isShowing())
					progressDialog.dismiss();
				// Cleared even when the dialog was not showing, so the next show builds a fresh
				// one.
				progressDialog = null;
			}
		});
	}

	/**
	 * Login with an account name (username or mobile; the other one is empty) and password.
	 */
	public void notifyNormalLoginSuccess(String mobile, String username, String password,
			String userId, String displayName, String loginToken) {
		userInfoCache.setPassword(password);
		// A non-empty username is the account; otherwise the mobile is. For example, username ""
		// and mobile "m1" make "m1" the cached account.
		loginSuccess(VerifyUtil.notEmpty(username) ? username : mobile, userId, displayName,
				loginToken, null, null);
	}

	/**
	 * Login with a login token: the cached one (auto-login) or a third platform's.
	 */
	public void notifyTokenLoginSuccess(String userId, String displayName, String loginToken,
			String tpName, String tpUserId) {
		// A token login carries no account name, so the one already cached is reused.
		loginSuccess(userInfoCache.getUserName(), userId, displayName, loginToken, tpName,
				tpUserId);
	}

	public void notifyGuestLoginSuccess(String userId, String loginToken, String displayName) {
		// The empty account means a guest is neither offered on the login screen nor stored with a
		// name.
		loginSuccess("", userId, displayName, loginToken, null, null);
	}

	private void loginSuccess(String account, String userId, String displayName,
			String loginToken, String tpName, String tpUserId) {
		// Skips empty accounts, so guests never enter the username cache.
		if (VerifyUtil.notEmpty(account))
			usernameCache.saveKey(account);
		userInfoCache.saveLoginInfo(userId, account, loginToken);
		userInfoCache.setNickname(displayName);
		UserInfo user = new UserInfo();
		user.setUserId(userId);
		user.setDisplayName(displayName);
		user.setToken(loginToken);
		user.setThirdPlatformName(tpName);
		user.setThirdPlatformUserId(tpUserId);
		// Set before dispatching, so handlers already find the user through getActiveUser.
		userSession.setActiveUser(user);
		// Code 0 is success; AbstractUserManager sends 1 for cancel and 2 for failure.
		eventManager.dispatchEvent(new UserLoginEvent(0, user));
	}

	/**
	 * A new account is offered on the login screen from now on; the login itself follows.
	 */
	public void notifyRegisterSuccess(String username, String password, String third) {
		// The password and third arguments are not used.
		usernameCache.saveKey(username);
	}

	/**
	 * The mobile no longer logs in, so it is no longer offered.
	 */
	public void notifyUnbindMobileSuccess(String mobile) {
		usernameCache.removeKey(mobile);
	}

	/**
	 * A guest bound a username, which is now the account's name.
	 */
	public void notifyUserBindSuccess(String username) {
		usernameCache.saveKey(username);
		userInfoCache.setUserName(username);
	}

	public static class SystemInfo {
		/**
		 * Made once per install and kept in the app's preferences.
		 */
		public String udid;

		SystemInfo(Context context) {
			SharedPreferences prefs = context.getSharedPreferences("SEVENGA_DEVICE",
					Context.MODE_PRIVATE);
			// The null default tells a first run apart from a stored id.
			udid = prefs.getString("udid", null);
			if (udid == null) {
				udid = UUID.randomUUID().toString();
				// commit writes synchronously, so the id is stored before the constructor returns.
				prefs.edit().putString("udid", udid).commit();
			}
		}
	}

	public static class UserSession {
		private User activeUser;

		public User getActiveUser() {
			return activeUser;
		}

		public void setActiveUser(User user) {
			activeUser = user;
		}

		/**
		 * Ends the session on this side and forgets the cached token; the user's name stays for
		 * the login screen.
		 */
		public void requestLogout() {
			activeUser = null;
			UserInfoCache cache = instance.userInfoCache;
			// Keeps the user id and name but stores an empty token, so a later auto-login finds no
			// token to use.
			cache.saveLoginInfo(cache.getUserId(), cache.getUserName(), "");
		}
	}
}
