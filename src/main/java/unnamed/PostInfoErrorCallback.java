/*
 * Shared, stateless Action1 that casts its argument to Throwable and passes it to
 * PostInfoActivity.handleError; any other argument type fails the cast.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.post.PostInfoActivity;
import rx.functions.Action1;

public final class PostInfoErrorCallback implements Action1 {
    private static final PostInfoErrorCallback INSTANCE = new PostInfoErrorCallback();

    private PostInfoErrorCallback() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object arg) {
        PostInfoActivity.handleError((Throwable) arg);
    }
}
