/*
 * Keeps a set of strings in a shared preferences file, storing each one as both key and value, so
 * getAll returns a map whose keys equal their values. init opens the file and release drops it;
 * the other methods need init to have run first.
 */
package com.galvolin.engine.manager.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvolin.engine.GalvolinRunConfig;
import com.galvolin.engine.manager.ManagerComponent;

import java.util.Map;

public class GenericPreferenceStore implements ManagerComponent {

    private SharedPreferences prefs;

    public Map<String, String> getAll() {
        // The cast is unchecked and holds while every writer of this file stores strings, as each
        // method here does.
        return (Map<String, String>)prefs.getAll();
    }

    public void saveKey(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        // For example, saveKey("abc") writes the entry abc=abc, and saveValue("abc") writes
        // exactly the same entry.
        editor.putString(key, key);
        editor.commit();
    }

    public void saveValue(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(value, value);
        editor.commit();
    }

    public void removeKey(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        // This removes by the given string, which is both the key and the value of its entry, so
        // removeValue behaves the same way.
        editor.remove(key);
        editor.commit();
    }

    public void removeValue(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(value);
        editor.commit();
    }

    @Override
    public void init(GalvolinRunConfig config) {
        prefs = config.getContext().getSharedPreferences("SEVENGA_USERNAME", Context.MODE_APPEND);
    }

    @Override
    public void release() {
        prefs = null;
    }
}
