/*
 * Wraps the private SharedPreferences file "AppConfig" in one shared instance, with typed getters
 * that return the given default for a missing key and setters that write with apply().
 */
package com.selnolin.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.selnolin.Application;

/**
 * The app's persistent settings.
 */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();

    public static AppConfig getInstance() {
        return instance;
    }

    private SharedPreferences sp() {
        // Looked up on every call through Application.getInstance(), so it only works after
        // Application.onCreate has run.
        return Application.getInstance().getSharedPreferences("AppConfig", Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public void putString(String key, String value) {
        // apply() returns at once and writes to disk in the background; a read right after it
        // already sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
