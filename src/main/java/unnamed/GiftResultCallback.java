/*
 * Rx action bound to one GiftFragment. It casts each emitted value to a List and passes it, with
 * that fragment, to the static GiftFragment.dispatchGiftsLoaded.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.groupchat.activity.GiftFragment;

import java.util.List;

public final class GiftResultCallback implements Action1 {

    private final GiftFragment fragment;

    private GiftResultCallback(GiftFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(GiftFragment fragment) {
        return new GiftResultCallback(fragment);
    }

    @Override
    public void call(Object value) {
        GiftFragment.dispatchGiftsLoaded(fragment, (List) value);
    }
}
