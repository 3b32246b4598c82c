package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.user.activity.edit.BindBankActivity;
import rx.functions.Action1;

public final class BindBankCitySelectedCallback implements Action1 {

    private final BindBankActivity activity;

    private BindBankCitySelectedCallback(BindBankActivity activity) {

        this.activity = activity;
    }

    public static Action1 create(BindBankActivity activity) {

        return new BindBankCitySelectedCallback(activity);
    }

    @Override
    public void call(Object index) {

        // Casts to Integer for selectCity; a non-Integer argument throws ClassCastException,
        // while null passes the cast.
        BindBankActivity.selectCity(activity, (Integer) index);
    }
}
