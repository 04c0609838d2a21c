package com.garvavan.pos;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * JSON for the page, over Gson; dates travel as ISO 8601.
 */
public class Json {

    /**
     * Dates are written and read with milliseconds and a numeric zone offset such as +0100.
     */
    private static final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object value) {
        return gson.toJson(value);
    }
}
