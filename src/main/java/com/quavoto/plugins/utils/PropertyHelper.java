/*
 * Reads the plug-in's settings from assets/config.properties (UTF-8), loaded once.
 */
package com.quavoto.plugins.utils;

import android.content.Context;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class PropertyHelper {
    static final String CONFIG_FILE = "config.properties";
    static Properties config;

    /**
     * @return the value of key, or defaultValue when the key or the file is missing
     */
    public static synchronized String readConfig(Context context, String key, String defaultValue) {
        if (config == null) {
            config = new Properties();
            try (Reader reader = new InputStreamReader(context.getAssets().open(CONFIG_FILE), StandardCharsets.UTF_8)) {
                config.load(reader);
            } catch (Exception ex) {
                LogHelper.printE("配置读取失败: " + ex);
            }
        }
        return config.getProperty(key, defaultValue);
    }
}
