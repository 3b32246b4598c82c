/*
 * Rx callback that holds one AreaPickerClickListener and, on each call, passes that holder and the
 * emitted index to the static onAreaSelected; as a raw Action1, the element type is not checked at
 * compile time.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.user.activity.edit.BindMobileActivity.AreaPickerClickListener;
import rx.functions.Action1;

public final class BindMobileAreaSelectedCallback implements Action1 {

    private final AreaPickerClickListener holder;

    private BindMobileAreaSelectedCallback(AreaPickerClickListener holder) {

        this.holder = holder;
    }

    public static Action1 create(AreaPickerClickListener holder) {

        return new BindMobileAreaSelectedCallback(holder);
    }

    @Override
    public void call(Object index) {

        // The Integer cast throws ClassCastException for any other type before
        // AreaPickerClickListener.onAreaSelected is reached.
        AreaPickerClickListener.onAreaSelected(holder, (Integer) index);
    }
}
