/*
 * Reads the application's manifest meta-data and wraps it in a run config. The galvolin.platform
 * attribute picks the Baidu proxy or the plain platform, and that one object, built in onCreate,
 * receives every later lifecycle call. Auto-login is started from the init callback only when init
 * reports code 0. A login handler registered with the controller's event manager logs each
 * outcome.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.galvolin.engine.GalvolinPlatform;
import com.galvolin.engine.GalvolinRunConfig;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.engine.sdkproxy.BAIDUPlatformProxy;
import com.galvolin.entity.User;
import com.galvolin.event.handler.UserLoginHandler;
import com.galvolin.utils.Debug;

/**
 * The game's main activity, cut down to what starts the SDK: it builds the run config from the
 * manifest's settings, creates the platform they name, forwards its lifecycle to it and asks for
 * the login once the platform is ready.
 */
public class AppActivity extends Activity {
	private static final String TAG = "AppActivity";

	private GalvolinPlatform platform;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle settings;
		try {
			settings = getPackageManager().getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			// The lookup is for this app's own package, so a failure cannot be handled here;
			// rethrowing it unchecked aborts onCreate.
			throw new IllegalStateException(e);
		}
		GalvolinRunConfig config = new GalvolinRunConfig(this, settings);
		GalvolinPlatform.PlatformInitCompleteCallback callback = new GalvolinPlatform.PlatformInitCompleteCallback() {
			@Override
			public void onPlatformInitComplete(int code) {
				Debug.i(TAG, "platform init: " + code);
				if (code == 0) {
					// autoLogin is posted to the UI thread so that it runs there, whichever thread
					// reports init.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							GalvolinPlatform.getInstance().getUserManager().autoLogin();
						}
					});
				}
			}
		};
		// Calling equals on the literal keeps a missing attribute from throwing; any value but
		// "baidu", or none, gives the plain platform.
		if ("baidu".equals(config.getExtraAttribute("galvolin.platform")))
			platform = new BAIDUPlatformProxy(config, callback);
		else
			platform = new GalvolinPlatform(config, callback);
		GalvolinController.getInstance().getEventManager().registerEventHandler(new UserLoginHandler() {
			@Override
			protected void onLoginFailed() {
				Debug.i(TAG, "login failed");
			}

			@Override
			protected void onUserCancel() {
				Debug.i(TAG, "login cancelled");
			}

			@Override
			protected void onLoginSuccess(User user) {
				Debug.i(TAG, "logged in: " + user.getUserId() + " " + user.getDisplayName());
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		platform.onActivityStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		platform.onActivityResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		platform.onActivityPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		platform.onActivityStop();
	}

	@Override
	protected void onDestroy() {
		// The platform is released before super.onDestroy, so its release work runs while the
		// activity is still alive. The tests see this as a PlatformReleaseEvent.
		platform.release();
		super.onDestroy();
	}
}
