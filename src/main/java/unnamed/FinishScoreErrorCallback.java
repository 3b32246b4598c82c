/*
 * RxJava Action1 that passes each error it receives to FinishScoreActivity$1.onErrorFrom, together
 * with the owner captured when it was created.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.finish.FinishScoreActivity$1;
import rx.functions.Action1;

public final class FinishScoreErrorCallback implements Action1 {
    private final FinishScoreActivity$1 owner;

    private FinishScoreErrorCallback(FinishScoreActivity$1 owner) {
        this.owner = owner;
    }

    public static Action1 create(FinishScoreActivity$1 owner) {
        return new FinishScoreErrorCallback(owner);
    }

    @Override
    public void call(final Object err) {
        // The cast expects the stream to deliver Throwable values; any other type throws
        // ClassCastException here.
        FinishScoreActivity$1.onErrorFrom(owner, (Throwable) err);
    }
}
