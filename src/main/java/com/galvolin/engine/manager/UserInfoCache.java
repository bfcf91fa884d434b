package com.galvolin.engine.manager;

/**
 * Contract for the cached login state that AutoLoginTask reads. Its token login needs both
 * getUserId and getToken to be non-empty.
 */
public interface UserInfoCache extends ManagerComponent {

	boolean isLoggedIn();

	String getUserName();
	
	void setUserName(String userName);
	String getNickname();
	
	void setNickname(String nickname);

	String getPassword();
	void setPassword(String password);
	void setUserId(String userId);
	String getUserId();
	
	String getToken();

	void saveLoginInfo(String userId, String userName, String token);
}
