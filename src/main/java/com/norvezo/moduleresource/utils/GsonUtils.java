/*
 * Converts objects to and from JSON through one shared Gson instance that both methods reuse.
 */
package com.norvezo.moduleresource.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils {

    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
