/*
 * Action1 bound to one PostInfoActivity that casts each emitted value to Integer and passes it to
 * PostInfoActivity.onNumberResult; other types fail the cast.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.post.PostInfoActivity;
import rx.functions.Action1;

public final class PostInfoNumberCallback implements Action1 {
    private final PostInfoActivity activity;

    private PostInfoNumberCallback(PostInfoActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(PostInfoActivity activity) {
        return new PostInfoNumberCallback(activity);
    }

    @Override
    public void call(Object arg) {
        PostInfoActivity.onNumberResult(activity, (Integer) arg);
    }
}
