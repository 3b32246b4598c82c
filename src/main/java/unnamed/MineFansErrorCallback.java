/*
 * Casts each emitted value to Throwable and hands it, with the captured activity, to
 * MineFansActivity.callLoadError.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.fans.MineFansActivity;
import rx.functions.Action1;

public final class MineFansErrorCallback implements Action1 {

    private final MineFansActivity activity;

    private MineFansErrorCallback(MineFansActivity activity) {

        this.activity = activity;
    }

    public static Action1 create(MineFansActivity activity) {

        return new MineFansErrorCallback(activity);
    }

    @Override
    public void call(Object error) {

        // A non-Throwable value throws ClassCastException before callLoadError runs.
        MineFansActivity.callLoadError(activity, (Throwable) error);
    }
}
