/*
 * One shared, stateless instance casts each emitted value to Throwable and passes it to the static
 * InformationActivity.logError.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.edit.InformationActivity;
import rx.functions.Action1;

public final class InformationErrorCallback implements Action1 {

    private static final InformationErrorCallback instance = new InformationErrorCallback();

    private InformationErrorCallback() {

    }

    public static Action1 getInstance() {

        return instance;
    }

    @Override
    public void call(Object error) {

        // A value that is not a Throwable throws ClassCastException here.
        InformationActivity.logError((Throwable) error);
    }
}
