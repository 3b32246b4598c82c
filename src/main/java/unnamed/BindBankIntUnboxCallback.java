package unnamed;

import com.braviro.bobo.modules.user.activity.edit.BindBankActivity;

public final class BindBankIntUnboxCallback implements ValueAction {

    private final BindBankActivity activity;

    private BindBankIntUnboxCallback(BindBankActivity activity) {

        this.activity = activity;
    }

    public static ValueAction create(BindBankActivity activity) {

        return new BindBankIntUnboxCallback(activity);
    }

    @Override
    public void call(Object status) {

        // Casts to Integer for handleBankCount; a non-Integer argument throws ClassCastException,
        // while null passes the cast.
        BindBankActivity.handleBankCount(activity, (Integer) status);
    }
}
