/*
 * Mutable, serializable User implementation filled in through setters; the getters that User
 * requires return the stored fields unchanged, so any value never set comes back null.
 */
package com.galvolin.entity;

import java.io.Serializable;

public class UserInfo implements User, Serializable {
	private String token;
    private String userId;
    /**
     * appId, channel, deviceId, loginType and extra have setters only; nothing in this class reads
     * them back.
     */
    private String appId;
    private String channel;
    private String deviceId;
    private String loginType;
    private String displayName;
    private String thirdPlatformName;
    private String extra;
    private String thirdPlatformUserId;
    
    /**
     * The token is stored exactly as given; this class does no validation and tracks no expiry.
     */
    public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getThirdPlatformName() {
        return thirdPlatformName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Implements the interface's getThirdPlatfromUserId spelling and returns the field written by
     * setThirdPlatformUserId.
     */
    public String getThirdPlatfromUserId() {
        return thirdPlatformUserId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setThirdPlatformName(String thirdPlatformName) {
        this.thirdPlatformName = thirdPlatformName;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setThirdPlatformUserId(String thirdPlatformUserId) {
        this.thirdPlatformUserId = thirdPlatformUserId;
    }

}
