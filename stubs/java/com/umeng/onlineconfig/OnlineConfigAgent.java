/*
 * Stand-in for Umeng's OnlineConfigAgent (remote app settings), for running here: the Umeng SDK is not
 * served and its servers are not called. It is this machine's settings: a key is read from the system
 * property "bobo.config.<KEY>", else from online-config.properties on the class path (shipped from
 * stubs/config). A key set in neither gives "", as the real agent answers for a key it does not have.
 */
package com.umeng.onlineconfig;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class OnlineConfigAgent {
    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();
    private Properties settings;

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    public String getConfigParams(Context context, String key) {
        String value = System.getProperty("bobo.config." + key);
        if (value == null) {
            value = settings().getProperty(key);
        }
        return value != null ? value : "";
    }

    private synchronized Properties settings() {
        if (settings == null) {
            settings = new Properties();
            try (InputStream in = OnlineConfigAgent.class.getResourceAsStream("/online-config.properties")) {
                if (in != null) {
                    settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                }
            } catch (IOException e) {
                Log.w("OnlineConfigAgent", "cannot read online-config.properties", e);
            }
        }
        return settings;
    }
}
