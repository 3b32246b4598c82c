package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.user.activity.edit.BindBankActivity;
import rx.functions.Action1;

public final class BindBankIntCallback implements Action1 {

    private final BindBankActivity activity;

    private BindBankIntCallback(BindBankActivity activity) {

        this.activity = activity;
    }

    public static Action1 create(BindBankActivity activity) {

        return new BindBankIntCallback(activity);
    }

    @Override
    public void call(Object count) {

        // The argument must be an Integer or null; any other type throws ClassCastException before
        // onBankSelected runs.
        BindBankActivity.onBankSelected(activity, (Integer) count);
    }
}
