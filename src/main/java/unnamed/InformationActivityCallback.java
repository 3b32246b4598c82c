package unnamed;

import com.braviro.bobo.modules.user.activity.edit.InformationActivity;

public final class InformationActivityCallback implements ValueAction {

    private final InformationActivity activity;

    private InformationActivityCallback(InformationActivity activity) {

        this.activity = activity;
    }

    public static ValueAction create(InformationActivity activity) {

        return new InformationActivityCallback(activity);
    }

    @Override
    public void call(Object granted) {

        // Despite the parameter name, the value must be an ImageSource; other types throw
        // ClassCastException here.
        InformationActivity.pickImage(activity, (ImageSource) granted);
    }
}
