// Stand-in for the Baidu game SDK's com.baidu.gamesdk.BDGameSDKSetting (the real SDK can't be had).
package com.baidu.gamesdk;

/**
 * Settings handed to BDGameSDK.init.
 */
public class BDGameSDKSetting {

	public enum Domain {
		RELEASE
	}

	public enum Orientation {
		LANDSCAPE, PORTRAIT
	}

	int appId;
	String appKey;
	Domain domain;
	Orientation orientation;

	public void setAppID(int appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setDomain(Domain domain) {
		this.domain = domain;
	}

	public void setOrientation(Orientation orientation) {
		this.orientation = orientation;
	}
}
