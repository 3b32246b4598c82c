/*
 * Pairs an ImageSource fixed at creation with a Boolean that arrives later through call, and hands
 * both with the captured activity to InformationActivity.onPermissionResult.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.edit.InformationActivity;
import rx.functions.Action1;

public final class InformationBooleanCallback implements Action1 {

    private final InformationActivity activity;

    private final ImageSource target;

    private InformationBooleanCallback(InformationActivity activity, ImageSource target) {

        this.activity = activity;

        this.target = target;
    }

    public static Action1 create(InformationActivity activity, ImageSource target) {

        return new InformationBooleanCallback(activity, target);
    }

    @Override
    public void call(Object granted) {

        // Only a Boolean passes the cast, and any other type throws ClassCastException, so the
        // emitting side must supply Boolean values.
        InformationActivity.onPermissionResult(activity, target, (Boolean) granted);
    }
}
