/*
 * Persists the user's id, username, nickname, password and login token in the private
 * SEVENGA_USERINFO preferences file. Each getter returns "" when its key is absent, and login
 * state is derived from the token alone. init must run before any accessor, and after release they
 * cannot be used until init runs again.
 */
package com.galvolin.engine.manager.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvolin.engine.GalvolinRunConfig;
import com.galvolin.engine.manager.UserInfoCache;

public final class UserInfoCacheImpl implements UserInfoCache {

    private SharedPreferences userInfoPrefs;

    @Override
    public void setUserId(String userId) {
        SharedPreferences.Editor prefsEditor = userInfoPrefs.edit();
        prefsEditor.putString("SEVENGA_USER_ID", userId);
        // commit writes synchronously, and its boolean result is ignored here, as it is in every
        // setter.
        prefsEditor.commit();
    }

    @Override
    public boolean isLoggedIn() {
        // Logged in means a non-empty token. Because getToken defaults to "", a missing token
        // reads as logged out without any null check.
        return !getToken().isEmpty();
    }

    @Override
    public String getUserName() {
        return userInfoPrefs.getString("SEVENGA_USERNAME", "");
    }

    @Override
    public void setUserName(String username) {
        SharedPreferences.Editor prefsEditor = userInfoPrefs.edit();
        prefsEditor.putString("SEVENGA_USERNAME", username);
        prefsEditor.commit();
    }

    @Override
    public String getNickname() {
        return userInfoPrefs.getString("SEVENGA_NICKNAME", "");
    }

    @Override
    public void setNickname(String nickname) {
        SharedPreferences.Editor prefsEditor = userInfoPrefs.edit();
        prefsEditor.putString("SEVENGA_NICKNAME", nickname);
        prefsEditor.commit();
    }

    @Override
    public String getPassword() {
        return userInfoPrefs.getString("SEVENGA_PASSWORD", "");
    }

    @Override
    public void setPassword(String password) {
        SharedPreferences.Editor prefsEditor = userInfoPrefs.edit();
        prefsEditor.putString("SEVENGA_PASSWORD", password);
        prefsEditor.commit();
    }

    @Override
    public String getUserId() {
        return userInfoPrefs.getString("SEVENGA_USER_ID", "");
    }

    @Override
    public String getToken() {
        return userInfoPrefs.getString("SEVENGA_LOGIN_TOKEN", "");
    }

    @Override
    public void init(GalvolinRunConfig config) {
        // MODE_PRIVATE limits the file to this app.
        userInfoPrefs = config.getContext().getSharedPreferences("SEVENGA_USERINFO", Context.MODE_PRIVATE);
    }

    @Override
    public void release() {
        userInfoPrefs = null;
    }

    @Override
    public void saveLoginInfo(String userId, String userName, String token) {
        // All three keys go through one editor and one commit, so they are written together.
        // Nickname and password are left unchanged.
        SharedPreferences.Editor prefsEditor = userInfoPrefs.edit();
        prefsEditor.putString("SEVENGA_USER_ID", userId);
        prefsEditor.putString("SEVENGA_USERNAME", userName);
        prefsEditor.putString("SEVENGA_LOGIN_TOKEN", token);
        prefsEditor.commit();
    }
}
