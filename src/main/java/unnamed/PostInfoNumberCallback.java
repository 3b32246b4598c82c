package unnamed;

import com.braviro.bobo.modules.groups.activity.post.PostInfoActivity;

/**
 * Passes a numeric result to the post screen's static handler. The argument must be an Integer.
 */
public final class PostInfoNumberCallback implements ObjectAction {
    private final PostInfoActivity activity;

    private PostInfoNumberCallback(PostInfoActivity activity) {
        this.activity = activity;
    }

    public static ObjectAction create(PostInfoActivity activity) {
        return new PostInfoNumberCallback(activity);
    }

    @Override
    public void call(Object arg) {
        PostInfoActivity.onNumberResult(activity, (Integer) arg);
    }
}
