package unnamed;

import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;
import com.braviro.bobo.protocol.match.PBLanguageType;

public final class FeaturesSetLanguageCallback implements dgq {
    private final FeaturesSetActivity activity;

    private FeaturesSetLanguageCallback(FeaturesSetActivity activity) {
        this.activity = activity;
    }

    public static dgq create(FeaturesSetActivity activity) {
        return new FeaturesSetLanguageCallback(activity);
    }

    @Override
    public void call(Object obj) {
        // The argument must be a PBLanguageType; any other type throws ClassCastException, while
        // null passes the cast unchanged.
        FeaturesSetActivity.onLanguageTypeSelected(activity, (PBLanguageType) obj);
    }
}
