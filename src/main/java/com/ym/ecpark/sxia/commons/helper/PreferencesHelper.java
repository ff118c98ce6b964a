/*
 * Wraps one private SharedPreferences file. putJsonObject serializes any object with Gson and
 * stores the text under the key; apply saves it asynchronously.
 */
package com.ym.ecpark.sxia.commons.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * A named SharedPreferences file whose values are stored as JSON.
 */
public class PreferencesHelper {
    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();

    public PreferencesHelper(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putJsonObject(String key, Object value) {
        mPreferences.edit().putString(key, mGson.toJson(value)).apply();
    }
}
