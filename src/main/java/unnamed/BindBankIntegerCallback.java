package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.user.activity.edit.BindBankActivity;
import rx.functions.Action1;

public final class BindBankIntegerCallback implements Action1 {

    private final BindBankActivity activity;

    private BindBankIntegerCallback(BindBankActivity activity) {

        this.activity = activity;
    }

    public static Action1 create(BindBankActivity activity) {

        return new BindBankIntegerCallback(activity);
    }

    @Override
    public void call(Object status) {

        // Casts to Integer for onProvinceSelected; a value of any other type fails with
        // ClassCastException.
        BindBankActivity.onProvinceSelected(activity, (Integer) status);
    }
}
