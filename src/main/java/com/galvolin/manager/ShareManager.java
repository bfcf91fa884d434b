/*
 * Share service contract: callers ask which platform names are enabled, build a ShareRequest, then
 * pass it with an Activity and a ShareHandler to requestShare. ShareRequest is a plain mutable
 * holder whose setters all return the same instance, so one request can be configured in a single
 * chained expression.
 */
package com.galvolin.manager;

import android.app.Activity;
import android.graphics.Bitmap;

import com.galvolin.event.handler.ShareHandler;
import com.galvolin.utils.NotProguard;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ShareManager extends NotProguard{

	List<String> getEnabledPlatformNames();

	boolean isPlatformEnabled(String platformName);

	void requestShare(Activity activity, String platformName, ShareRequest request, ShareHandler shareHandler);

	public static class ShareRequest implements NotProguard {
		public static final int NORMAL = 0;
		public static final int INVITE_FRIEND = 1;

		/**
		 * A single static field, so all callers share one slot; each assignment overwrites the
		 * previous request.
		 */
		public static class ShareRequestHolder {
			public static ShareRequest request;
		}
		
		/**
		 * Defaults to NORMAL (0); setShareMode stores any int, not only NORMAL or INVITE_FRIEND.
		 */
		private int shareMode = NORMAL;

		private String targetLink;
		private String description;
		private String pictureLink;
		private String message;
		private String data;
		private String caption;
		private String appName;
		private Bitmap pictureSource;

		/**
		 * Starts empty for each request; setExtraParams("k","a") followed by
		 * setExtraParams("k","b") leaves getExtraParam("k") returning "b", and a key never set
		 * yields null.
		 */
		private Map<String, String> extraParams = new HashMap<String, String>();

		public String getAppName() {
			return appName;
		}

		public String getCaption() {
			return caption;
		}

		public String getData() {
			return data;
		}

		public String getDescription() {
			return description;
		}

		public String getExtraParam(String key) {
			return this.extraParams.get(key);
		}

		public String getMessage() {
			return message;
		}

		public String getPictureLink() {
			return pictureLink;
		}

		public Bitmap getPictureSource() {
			return pictureSource;
		}

		public int getShareMode() {
			return shareMode;
		}

		public String getTargetLink() {
			return targetLink;
		}

		public ShareRequest setAppName(String appName) {
			this.appName = appName;
			return this;
		}

		public ShareRequest setCaption(String caption) {
			this.caption = caption;
			return this;
		}

		public ShareRequest setData(String data) {
			this.data = data;
			return this;
		}

		public ShareRequest setDescription(String description) {
			this.description = description;
			return this;
		}

		public ShareRequest setExtraParams(String key, String value) {
			this.extraParams.put(key, value);
			return this;
		}

		public ShareRequest setMessage(String message) {
			this.message = message;
			return this;
		}

		public ShareRequest setPictureLink(String pictureLink) {
			this.pictureLink = pictureLink;
			return this;
		}

		public ShareRequest setPictureSource(Bitmap pictureSource) {
			this.pictureSource = pictureSource;
			return this;
		}

		public ShareRequest setShareMode(int shareMode) {
			this.shareMode = shareMode;
			return this;
		}

		public ShareRequest setTargetLink(String targetLink) {
			this.targetLink = targetLink;
			return this;
		}
	}
}
