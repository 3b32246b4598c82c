package unnamed;

import com.braviro.bobo.modules.user.activity.edit.InformationActivity;

/**
 * Stateless, so one shared instance serves every caller; the argument must be a Throwable.
 */
public final class InformationErrorCallback implements ValueAction {

    private static final InformationErrorCallback instance = new InformationErrorCallback();

    private InformationErrorCallback() {

    }

    public static ValueAction getInstance() {

        return instance;
    }

    @Override
    public void call(Object error) {

        InformationActivity.logError((Throwable) error);
    }
}
