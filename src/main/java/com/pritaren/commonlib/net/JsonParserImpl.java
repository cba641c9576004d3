package com.pritaren.commonlib.net;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Parses reply text into the type asked for, with Gson.
 */
public class JsonParserImpl {

    private static final Gson GSON = new Gson();

    public <T> T parse(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
