package unnamed;

import com.braviro.bobo.modules.user.activity.edit.BindBankActivity;

public final class BindBankIntCallback implements ValueAction {

    private final BindBankActivity activity;

    private BindBankIntCallback(BindBankActivity activity) {

        this.activity = activity;
    }

    public static ValueAction create(BindBankActivity activity) {

        return new BindBankIntCallback(activity);
    }

    @Override
    public void call(Object count) {

        // The argument must be an Integer or null; any other type throws ClassCastException before
        // handleBankCode runs.
        BindBankActivity.handleBankCode(activity, (Integer) count);
    }
}
