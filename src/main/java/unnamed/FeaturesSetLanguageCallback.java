/*
 * Adapts FeaturesSetActivity.onLanguageTypeSelected to an RxJava Action1: the emitted value is
 * cast to PBLanguageType and passed along with the bound activity.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;
import com.braviro.bobo.protocol.match.PBLanguageType;
import rx.functions.Action1;

public final class FeaturesSetLanguageCallback implements Action1 {
    private final FeaturesSetActivity activity;

    private FeaturesSetLanguageCallback(FeaturesSetActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(FeaturesSetActivity activity) {
        return new FeaturesSetLanguageCallback(activity);
    }

    @Override
    public void call(Object obj) {
        // The raw Action1 accepts any Object, so a value of another type fails the cast with
        // ClassCastException.
        FeaturesSetActivity.onLanguageTypeSelected(activity, (PBLanguageType) obj);
    }
}
