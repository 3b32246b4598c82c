package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.user.activity.edit.BindBankActivity;
import rx.functions.Action1;

public final class BindBankIntUnboxCallback implements Action1 {

    private final BindBankActivity activity;

    private BindBankIntUnboxCallback(BindBankActivity activity) {

        this.activity = activity;
    }

    public static Action1 create(BindBankActivity activity) {

        return new BindBankIntUnboxCallback(activity);
    }

    @Override
    public void call(Object status) {

        // Casts to Integer for selectCity; a non-Integer argument throws ClassCastException,
        // while null passes the cast.
        BindBankActivity.selectCity(activity, (Integer) status);
    }
}
