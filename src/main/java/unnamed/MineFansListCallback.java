/*
 * Captures an activity, two flags and a PBWinUserList at creation, then for each emitted value
 * calls MineFansActivity.callUpdateList with all of them plus that value cast to List.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.fans.MineFansActivity;
import com.braviro.bobo.protocol.user.PBWinUserList;

import java.util.List;
import rx.functions.Action1;

public final class MineFansListCallback implements Action1 {

    private final MineFansActivity activity;

    /**
     * refreshing and refresh are both boolean and keep the same order through create and call, so
     * swapped arguments at a call site still compile but reach callUpdateList reversed.
     */
    private final boolean refreshing;

    private final boolean refresh;

    private final PBWinUserList list;

    private MineFansListCallback(
            MineFansActivity activity,
            boolean refreshing,
            boolean refresh,
            PBWinUserList list) {

        this.activity = activity;

        this.refreshing = refreshing;

        this.refresh = refresh;

        this.list = list;
    }

    public static Action1 create(
            MineFansActivity activity,
            boolean refreshing,
            boolean refresh,
            PBWinUserList list) {

        return new MineFansListCallback(
            activity,
            refreshing,
            refresh,
            list);
    }

    @Override
    public void call(Object list) {

        MineFansActivity.callUpdateList(
            activity,
            refreshing,
            refresh,
            this.list,
            (List) list);
    }
}
