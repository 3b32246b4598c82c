/*
 * Shared, stateless Func1 that casts its argument to a raw List and returns whatever
 * PostInfoActivity.mapPostList makes of it.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.post.PostInfoActivity;

import java.util.List;
import rx.functions.Func1;

public final class PostListFunction implements Func1 {
    private static final PostListFunction INSTANCE = new PostListFunction();

    private PostListFunction() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object arg) {
        return PostInfoActivity.mapPostList((List) arg);
    }
}
