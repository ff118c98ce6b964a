/*
 * Reads single fields from a JSON object string with org.json, and converts between objects, JSON
 * text and string maps with Gson. Bad or missing input gives a default value (0, NaN, false, an
 * empty string or null) instead of an exception. A new Gson with default settings is created for
 * each conversion.
 */
package com.ym.ecpark.sxia.commons.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    public static double getDouble(String json, String key) {
        if (TextUtils.isEmpty(json) || TextUtils.isEmpty(key)) {
            return 0.0;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optDouble gives NaN, not 0.0, when the key is missing or not numeric; 0.0 comes only
            // from empty input or text that is not a JSON object.
            return jsonObject.optDouble(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0.0;
    }

    public static boolean getBoolean(String json, String key) {
        if (TextUtils.isEmpty(json) || TextUtils.isEmpty(key)) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // The strings "true" and "false" are also accepted, ignoring case; any other value
            // gives false.
            return jsonObject.optBoolean(key, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static int getInt(String json, String key) {
        if (TextUtils.isEmpty(json) || TextUtils.isEmpty(key)) {
            return 0;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A numeric string such as "12" is coerced to 12 and 3.9 is truncated to 3; a missing
            // key gives 0.
            return jsonObject.optInt(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getString(String json, String key) {
        if (TextUtils.isEmpty(json) || TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            // Text that is not a JSON object throws here and gives ""; a non-string value under
            // the key comes back as its text, e.g. 5 as "5".
            JSONObject jsonObject = new JSONObject(json);
            // 若没有，返回空串
            return jsonObject.optString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static long getLong(String json, String key) {
        if (TextUtils.isEmpty(json) || TextUtils.isEmpty(key)) {
            return 0L;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Same coercion as getInt, widened to long.
            return jsonObject.optLong(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0L;
    }


    public static <T> T fromJson(String json, Class<T> classOfT) {
        if (TextUtils.isEmpty(json) || classOfT == null) {
            return null;
        }
        T t = null;
        try {
            // Malformed JSON or a type mismatch is logged and gives null.
            t = new Gson().fromJson(json, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        if (TextUtils.isEmpty(json) || typeOfT == null) {
            return null;
        }
        T t = null;
        try {
            // Type form for generic targets such as a TypeToken's type; the result is cast
            // unchecked to T.
            t = new Gson().fromJson(json, typeOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static String toJson(Object src, Type typeOfSrc) {
        // An empty string, not null, signals null input or a serialization failure.
        String json = "";
        if (src == null  || typeOfSrc == null) {
            return json;
        }
        try {
            json = new Gson().toJson(src, typeOfSrc);
        } catch (Exception e) {
        }
        return json;
    }

    public static Map<String, String> jsonToMap(String strJson) {
        if (TextUtils.isEmpty(strJson)) {
            return null;
        }

        try {
            // Each value must be a JSON primitive: numbers and booleans are read as their text,
            // while a nested object or array throws and gives null.
            return new Gson().fromJson(strJson,
                    new TypeToken<HashMap<String, String>>() {
                    }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Map<String, String> objToMap(Object obj, Type typeOfSrc) {
        if (obj == null) {
            return null;
        }

        try {
            // Round-trips the object through JSON text to get a flat string map, so any field
            // holding an object or array makes the result null.
            String strJson = toJson(obj, typeOfSrc);
            if (TextUtils.isEmpty(strJson)) {
                return null;
            }

            return jsonToMap(strJson);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Map<String, String> objToMap(Object obj, Class classOfSrc) {
        if (obj == null) {
            return null;
        }

        try {
            // Same round trip, with a Class as the source type.
            String strJson = toJson(obj, classOfSrc);
            if (TextUtils.isEmpty(strJson)) {
                return null;
            }

            return jsonToMap(strJson);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
