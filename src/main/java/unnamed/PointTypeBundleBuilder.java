/*
 * Collects a point type through a chainable setter and builds an Android Bundle holding it under
 * the key "pointType".
 */
package unnamed;

import android.os.Bundle;

import com.braviro.common.autoapi.BundleBuilder;

public class PointTypeBundleBuilder {
    /**
     * Stays null until the setter is called.
     */
    private String pointType;

    public static PointTypeBundleBuilder create() {
        return new PointTypeBundleBuilder();
    }

    public PointTypeBundleBuilder setPointType(String str) {
        this.pointType = str;
        return this;
    }

    public Bundle build() {
        // Each call starts a fresh builder, so build() can be repeated and reflects the current
        // value.
        BundleBuilder create = BundleBuilder.create();
        create.put("pointType", this.pointType);
        return create.build();
    }
}
