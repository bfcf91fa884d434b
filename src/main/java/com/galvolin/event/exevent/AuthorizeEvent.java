/*
 * Read-only result of an authorization attempt: type is SUCCESS (0), ERROR (1) or CANCEL (2), with
 * a platform name, an access token and a parameter map. The constructor stores the values
 * unchecked and uncopied, so the map stays shared with whoever created the event.
 */
package com.galvolin.event.exevent;

import com.galvolin.event.Event;

import java.util.Map;

public final class AuthorizeEvent implements Event{
	public final static int SUCCESS=0;
	public final static int ERROR=1;
	public final static int CANCEL=2;
	
	private int type;
	private String platformName;
	private String accessToken;
	private Map<String, String> paramMap;

	public AuthorizeEvent(int type, String platformName, String accessToken,
			Map<String, String> paramMap) {
		super();
		this.type = type;
		this.platformName = platformName;
		this.accessToken = accessToken;
		this.paramMap = paramMap;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public Map<String, String> getParamMap() {
		return paramMap;
	}

	public String getPlatformName() {
		return platformName;
	}

	public int getType() {
		return type;
	}
	
	
}
