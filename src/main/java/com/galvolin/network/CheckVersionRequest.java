/*
 * Asks the check_update endpoint whether a newer build exists by sending the app's own versionName
 * and versionCode, read through PackageManager from the context held by GalvolinController.
 * CheckVersionResponse then calls exactly one of onLatestVersion, onUpdateAvailable or onError.
 */
package com.galvolin.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.utils.Debug;

import org.json.JSONObject;

/** 检查服务器最新版本 */
public abstract class CheckVersionRequest extends GalvolinRequest {

	public CheckVersionRequest() {
		StringBuilder addrBuilder = new StringBuilder();
		addrBuilder.append(NetworkUtil.getBaseUrl());
		addrBuilder.append("/api/server/check_update");
		setRequestAddress(addrBuilder.toString());

		// GalvolinController.getInstance() must already hold a context when this constructor runs.
		Context context = GalvolinController.getInstance().getContext();
		String packageName = context.getPackageName();
		PackageInfo packageInfo = null;
		try {
			PackageManager packageManager = context.getPackageManager();
			// Flag 0 asks only for the basic PackageInfo, which is enough for the two version
			// fields.
			packageInfo = packageManager.getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			Debug.w("CheckVersionRequest", "Cannot get PackageInfo.");
			Debug.w(e);
		}
		addParam("version_name", packageInfo.versionName);
		// versionCode is an int, so it is concatenated with an empty string to pass it as a string
		// parameter.
		addParam("version_code", packageInfo.versionCode + "");

		setResponse(new CheckVersionResponse(this));
	}

	/** 有新版本可用，子类必须实现此方法 */
	protected abstract void onUpdateAvailable(JSONObject data);

	/** 目前已经是最新版本了 */
	protected abstract void onLatestVersion();

	/** 请求出错了，子类必须实现此方法 */
	protected abstract void onError(int code, String message);

}
