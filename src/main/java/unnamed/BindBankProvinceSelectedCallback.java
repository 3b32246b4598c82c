package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.user.activity.edit.BindBankActivity;
import rx.functions.Action1;

public final class BindBankProvinceSelectedCallback implements Action1 {

    private final BindBankActivity activity;

    private BindBankProvinceSelectedCallback(BindBankActivity activity) {

        this.activity = activity;
    }

    public static Action1 create(BindBankActivity activity) {

        return new BindBankProvinceSelectedCallback(activity);
    }

    @Override
    public void call(Object index) {

        // Casts to Integer for onProvinceSelected; a value of any other type fails with
        // ClassCastException.
        BindBankActivity.onProvinceSelected(activity, (Integer) index);
    }
}
