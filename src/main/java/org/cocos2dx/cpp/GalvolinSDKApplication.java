/*
 * Runs the parent application's startup first, then initialises the JPush push SDK with this
 * application context.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.galvolin.engine.GalvolinApplication;

public class GalvolinSDKApplication extends GalvolinApplication{
	@Override
	public void onCreate() {
		Log.d("GalvolinApplication", "DemoApplication");
		super.onCreate();
		JPushInterface.init(this);
	}
}
