package unnamed;

import com.braviro.bobo.modules.groups.activity.post.PostInfoActivity;

/**
 * Keeps no state and shares one instance. The argument must be a Throwable, or the cast throws.
 */
public final class PostInfoErrorCallback implements ObjectAction {
    private static final PostInfoErrorCallback INSTANCE = new PostInfoErrorCallback();

    private PostInfoErrorCallback() {
    }

    public static ObjectAction getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object arg) {
        PostInfoActivity.handleError((Throwable) arg);
    }
}
