/*
 * One shared, stateless Rx action that casts each value to Throwable and passes it to
 * GiftFragment.dispatchError. A value of any other type throws ClassCastException.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.groupchat.activity.GiftFragment;

public final class GiftErrorCallback implements Action1 {

    private static final GiftErrorCallback INSTANCE = new GiftErrorCallback();

    private GiftErrorCallback() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        GiftFragment.dispatchError((Throwable) value);
    }
}
