/*
 * Action1 bound to one PostInfoActivity that casts each emitted value to a raw List and passes it
 * to PostInfoActivity.onListResult; non-list values fail the cast.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.post.PostInfoActivity;

import java.util.List;
import rx.functions.Action1;

public final class PostInfoListCallback implements Action1 {
    private final PostInfoActivity activity;

    private PostInfoListCallback(PostInfoActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(PostInfoActivity activity) {
        return new PostInfoListCallback(activity);
    }

    @Override
    public void call(Object arg) {
        PostInfoActivity.onListResult(activity, (List) arg);
    }
}
