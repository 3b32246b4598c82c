package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.user.activity.edit.BindBankActivity;
import rx.functions.Action1;

public final class BindBankBankSelectedCallback implements Action1 {

    private final BindBankActivity activity;

    private BindBankBankSelectedCallback(BindBankActivity activity) {

        this.activity = activity;
    }

    public static Action1 create(BindBankActivity activity) {

        return new BindBankBankSelectedCallback(activity);
    }

    @Override
    public void call(Object index) {

        // The argument must be an Integer or null; any other type throws ClassCastException before
        // onBankSelected runs.
        BindBankActivity.onBankSelected(activity, (Integer) index);
    }
}
