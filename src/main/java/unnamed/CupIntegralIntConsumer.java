package unnamed;

import com.braviro.bobo.modules.live.activity.integral.CupIntegralActivity;

/**
 * Sends each selected group index to the activity. The input must be an Integer.
 */
public final class CupIntegralIntConsumer implements dgq {

    private final CupIntegralActivity activity;

    private CupIntegralIntConsumer(CupIntegralActivity activity) {
        this.activity = activity;
    }

    public static dgq create(CupIntegralActivity activity) {
        return new CupIntegralIntConsumer(activity);
    }

    @Override
    public void call(Object group) {
        CupIntegralActivity.dispatchGroupSelected(this.activity, (Integer) group);
    }
}
