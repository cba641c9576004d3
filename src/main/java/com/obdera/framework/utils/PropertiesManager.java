package com.obdera.framework.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * 配置文件管理：启动时从 assets 读入一份 properties，之后所有读取都用这一份。
 */
public class PropertiesManager {

    private static final PropertiesManager INSTANCE = new PropertiesManager();

    private final Properties properties = new Properties();

    private PropertiesManager() {
    }

    public static PropertiesManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the named file (UTF-8) from the assets into the shared properties. A missing or
     * unreadable file leaves them as they were.
     */
    public void load(Context context, String assetName) {
        try (InputStream in = context.getAssets().open(assetName)) {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Properties getProperties() {
        return properties;
    }

    public String getProperty(String key) {
        return properties.getProperty(key);
    }
}
