/*
 * Implements RxThreadUtils.ResultSupplier. get returns, unchanged, whatever
 * LiveGroupsFragment.loadCachedGroups yields for the fragment captured by create, which builds one
 * wrapper per call.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.group.LiveGroupsFragment;

public final class LiveGroupsSupplier implements RxThreadUtils.ResultSupplier {
    private final LiveGroupsFragment fragment;

    private LiveGroupsSupplier(LiveGroupsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object get() {
        return LiveGroupsFragment.loadCachedGroups(fragment);
    }

    public static RxThreadUtils.ResultSupplier create(LiveGroupsFragment fragment) {
        return new LiveGroupsSupplier(fragment);
    }
}
