/*
 * Receives a value emitted through Action1, casts it to ImageSource and passes it with the
 * captured InformationActivity to pickImage.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.edit.InformationActivity;
import rx.functions.Action1;

public final class InformationActivityCallback implements Action1 {

    private final InformationActivity activity;

    private InformationActivityCallback(InformationActivity activity) {

        this.activity = activity;
    }

    public static Action1 create(InformationActivity activity) {

        return new InformationActivityCallback(activity);
    }

    @Override
    public void call(Object granted) {

        // A value of any other type throws ClassCastException before pickImage runs, while null
        // passes the cast.
        InformationActivity.pickImage(activity, (ImageSource) granted);
    }
}
