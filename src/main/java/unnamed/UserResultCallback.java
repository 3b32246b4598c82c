package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.protocol.user.PBWinUser;

/**
 * Keeps the holder and the user together so the later Integer result reaches onMenuClick with
 * both.
 */
final class UserResultCallback implements Action1 {

    private final ChatHolders.BaseHolder outer;
    private final PBWinUser user;

    private UserResultCallback(ChatHolders.BaseHolder outer, PBWinUser user) {
        this.outer = outer;
        this.user = user;
    }

    public static Action1 create(ChatHolders.BaseHolder outer, PBWinUser user) {
        return new UserResultCallback(outer, user);
    }

    @Override
    public void call(Object value) {
        // A value that is not an Integer throws ClassCastException here.
        outer.onMenuClick(user, (Integer)value);
    }
}
