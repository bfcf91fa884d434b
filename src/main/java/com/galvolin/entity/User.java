/*
 * Read-only view of a signed-in user: token, ids, display name and third-party platform details.
 */
package com.galvolin.entity;

import com.galvolin.utils.NotProguard;

public interface User extends NotProguard{
	public String getToken();
	
	public String getUserId();

	public String getDisplayName();

	public String getThirdPlatformName();

	public String getThirdPlatfromUserId();

}
