package com.galvolin.engine;

import android.content.Context;
import android.os.Bundle;

import com.galvolin.engine.thirdplatform.ThirdPlatformConfig;
import com.galvolin.engine.track.Tracker;
import com.galvolin.utils.NotProguard;

import java.util.ArrayList;
import java.util.List;

/**
 * What the game hands the SDK at start: its activity, its settings (app id, key, channel,
 * language, server domain, test mode, platform extras), the third-party platforms and the trackers.
 */
public class GalvolinRunConfig implements NotProguard {
	private Context context;
	private Bundle settings;
	private int screenOrientation;
	/**
	 * The getters hand out these lists themselves, not copies.
	 */
	private List<ThirdPlatformConfig> thirdPlatformList = new ArrayList<ThirdPlatformConfig>();
	private List<Tracker> trackers = new ArrayList<Tracker>();

	public GalvolinRunConfig(Context context, Bundle settings) {
		this.context = context;
		this.settings = settings;
		// The orientation at construction time; setScreenOrientation overrides it, and the
		// controller reads it from here.
		this.screenOrientation = context.getResources().getConfiguration().orientation;
	}

	public Context getContext() {
		return context;
	}

	public int getScreenOrientation() {
		return screenOrientation;
	}

	public GalvolinRunConfig setScreenOrientation(int screenOrientation) {
		this.screenOrientation = screenOrientation;
		return this;
	}

	/**
	 * A setting as text, or null when it is not set.
	 */
	public String getExtraAttribute(String key) {
		// Any value type becomes text; for example, a boolean true gives "true". The settings
		// bundle must not be null.
		Object value = settings.get(key);
		return value == null ? null : String.valueOf(value);
	}

	public List<ThirdPlatformConfig> getThirdPlatformList() {
		return thirdPlatformList;
	}

	public GalvolinRunConfig addThirdPlatform(ThirdPlatformConfig platform) {
		thirdPlatformList.add(platform);
		return this;
	}

	public List<Tracker> getTrackers() {
		return trackers;
	}

	public GalvolinRunConfig addTracker(Tracker tracker) {
		trackers.add(tracker);
		return this;
	}
}
