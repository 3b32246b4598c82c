package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.user.activity.edit.BindMobileActivity$1;
import rx.functions.Action1;

public final class BindMobileAreaSelectedCallback implements Action1 {

    private final BindMobileActivity$1 holder;

    private BindMobileAreaSelectedCallback(BindMobileActivity$1 holder) {

        this.holder = holder;
    }

    public static Action1 create(BindMobileActivity$1 holder) {

        return new BindMobileAreaSelectedCallback(holder);
    }

    @Override
    public void call(Object index) {

        // The Integer cast throws ClassCastException for any other type before
        // BindMobileActivity$1.onAreaSelected is reached.
        BindMobileActivity$1.onAreaSelected(holder, (Integer) index);
    }
}
