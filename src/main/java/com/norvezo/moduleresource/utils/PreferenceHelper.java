/*
 * Keeps typed key-value pairs in one private SharedPreferences file behind a single eagerly
 * created instance, whose store is filled in by init. Each getter reads straight from that store
 * and returns the caller's default for a missing key. Each setter opens an editor and applies the
 * change, which updates memory at once and writes to disk in the background. Objects go through
 * Gson: setObject writes JSON text or removes the key, and getObject parses it back into the
 * requested class.
 */
package com.norvezo.moduleresource.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * App-wide SharedPreferences. init(Context) must run once at start-up, before any getInstance() use.
 * Objects are stored as JSON strings.
 */
public class PreferenceHelper {

    private static final String PREFERENCE_NAME = "zdb_share_data";
    private static final PreferenceHelper ourInstance = new PreferenceHelper();
    private static final Gson gson = new Gson();
    /**
     * Null until init runs, and every accessor dereferences it, so any call before init throws
     * NullPointerException.
     */
    private SharedPreferences sp;

    public static PreferenceHelper getInstance() {
        return ourInstance;
    }

    private PreferenceHelper() {
    }

    public static void init(Context context) {
        // The application context is used so that the held preferences do not keep a shorter-lived
        // context alive. Calling init again replaces the store with the same named file.
        ourInstance.sp = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public String getStringShareData(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void storeStringShareData(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public int getIntShareData(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void storeIntShareData(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public long getLongShareData(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public void storeLongShareData(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public float getFloatShareData(String key, float defValue) {
        return sp.getFloat(key, defValue);
    }

    public void storeFloatShareData(String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    public boolean getBooleanShareData(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void storeBooleanShareData(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * Returns null when nothing is stored under key or the stored JSON does not parse.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        String json = sp.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null object removes the key.
     */
    public void setObject(String key, Object object) {
        if (object == null) {
            sp.edit().remove(key).apply();
        } else {
            sp.edit().putString(key, gson.toJson(object)).apply();
        }
    }
}
