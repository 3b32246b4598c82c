/*
 * Stand-in for Xiaomi push's MiPushMessage (a pushed message), for running here: the Xiaomi push SDK is
 * not served.
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    private String title;
    private String description;
    private HashMap<String, String> extra = new HashMap<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = new HashMap<>(extra);
    }

    @Override
    public String toString() {
        return "MiPushMessage{title=" + title + ", description=" + description + ", extra=" + extra + "}";
    }
}
