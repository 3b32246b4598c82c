package com.braviro.common.autoapi;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Builds the argument bundle that a finder reads back with getArg(target, key).
 */
public class BundleBuilder {
    private final Bundle bundle = new Bundle();

    public static BundleBuilder create() {
        return new BundleBuilder();
    }

    public BundleBuilder put(String key, Object value) {
        if (value == null) {
            bundle.putString(key, null);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            // Boolean, Integer and the other boxed values are Serializable and read back as such.
            bundle.putSerializable(key, (Serializable) value);
        } else {
            throw new IllegalArgumentException("unsupported bundle value for " + key + ": " + value.getClass());
        }
        return this;
    }

    public Bundle build() {
        return bundle;
    }
}
