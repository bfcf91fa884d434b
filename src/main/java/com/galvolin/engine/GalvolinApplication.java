/*
 * Application class that logs a debug message, then runs the SDK base application's own startup.
 */
package com.galvolin.engine;

import android.util.Log;

import com.baidu.gamesdk.BDGameApplication;
import com.galvolin.utils.NotProguard;

public class GalvolinApplication extends BDGameApplication implements
		NotProguard {

	@Override
	public void onCreate() {
		Log.d("GalvolinApplication", "BDGalvolinApplication");
		super.onCreate();
	}

}
