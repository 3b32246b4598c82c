/*
 * Callback that casts each emitted value to a List and hands it, with the captured fragment, to
 * LiveGroupsFragment.showGroups. A value that is not a List throws ClassCastException.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.live.activity.group.LiveGroupsFragment;

import java.util.List;

public final class LiveGroupsListConsumer implements Action1 {
    private final LiveGroupsFragment fragment;

    private LiveGroupsListConsumer(LiveGroupsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object value) {
        LiveGroupsFragment.showGroups(fragment, (List) value);
    }

    public static Action1 create(LiveGroupsFragment fragment) {
        return new LiveGroupsListConsumer(fragment);
    }
}
