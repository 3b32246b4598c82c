/*
 * Fluent builder that collects an only-at-user flag and a PBGroup, then writes them into an
 * Android Bundle through BundleBuilder under the keys isOnlyAtUser and mGroup; setters return this
 * so calls chain.
 */
package unnamed;

import android.os.Bundle;

import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.common.autoapi.BundleBuilder;

public class MemberListBundleBuilder {

    private boolean onlyAtUser;
    private PBGroup group;

    public static MemberListBundleBuilder create() {
        return new MemberListBundleBuilder();
    }

    public MemberListBundleBuilder setOnlyAtUser(boolean onlyAtUser){
        this.onlyAtUser = onlyAtUser;
        return this;
    }
    public MemberListBundleBuilder setGroup(PBGroup group){
        this.group = group;
        return this;
    }
    public Bundle build() {
        BundleBuilder builder = BundleBuilder.create();


        builder.put("isOnlyAtUser", Boolean.valueOf(onlyAtUser));
        // An unset group is passed on as null, and an unset flag as false.
        builder.put("mGroup", group);
        return builder.build();
    }

}
