/*
 * Collects one PBMonthAdGroupHot and packs it into a Bundle for the fragment.
 */
package unnamed;

import android.os.Bundle;

import com.braviro.bobo.protocol.advertisement.PBMonthAdGroupHot;
import com.braviro.common.autoapi.BundleBuilder;

/**
 * Arguments of AdMonthAwardFragment, under the keys its Finder reads.
 */
public class AdMonthAwardArgs {
    private PBMonthAdGroupHot hotGroup;

    /**
     * Each call returns a fresh, empty instance.
     */
    public static AdMonthAwardArgs builder() {
        return new AdMonthAwardArgs();
    }

    public AdMonthAwardArgs hotGroup(PBMonthAdGroupHot hotGroup) {
        this.hotGroup = hotGroup;
        return this;
    }

    public Bundle build() {
        // A hotGroup left unset goes into the bundle as null.
        return BundleBuilder.create().put("mPBMonthAdGroupHot", hotGroup).build();
    }
}
