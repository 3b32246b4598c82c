package unnamed;

import com.braviro.bobo.modules.user.activity.edit.InformationActivity;

public final class InformationBooleanCallback implements ValueAction {

    private final InformationActivity activity;

    private final ImageSource target;

    private InformationBooleanCallback(InformationActivity activity, ImageSource target) {

        this.activity = activity;

        this.target = target;
    }

    public static ValueAction create(InformationActivity activity, ImageSource target) {

        return new InformationBooleanCallback(activity, target);
    }

    @Override
    public void call(Object granted) {

        // The target is captured at creation, so the result applies to that ImageSource; a
        // non-Boolean value throws ClassCastException.
        InformationActivity.onPermissionResult(activity, target, (Boolean) granted);
    }
}
