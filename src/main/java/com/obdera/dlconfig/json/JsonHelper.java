package com.obdera.dlconfig.json;

import com.obdera.dlconfig.util.GsonUtils;

import java.lang.reflect.Type;

/**
 * JSON 解析：把 JSON 文本转成对象。
 */
public class JsonHelper {

    private static final JsonHelper INSTANCE = new JsonHelper();

    private JsonHelper() {
    }

    public static JsonHelper getInstance() {
        return INSTANCE;
    }

    public <T> T parse(Class<T> cls, String json) {
        return GsonUtils.getInstance().fromJson(json, cls);
    }

    public <T> T fromJson(Type type, String json) {
        return GsonUtils.getInstance().fromJson(json, type);
    }
}
