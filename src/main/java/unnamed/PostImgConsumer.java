package unnamed;

import com.braviro.bobo.view.PostImgView;

/**
 * Casts the argument to PhotoInfo and passes it to PostImgView.pInvoke. Other types throw
 * ClassCastException.
 */
public final class PostImgConsumer implements dgq {
    private final PostImgView view;

    private PostImgConsumer(PostImgView view) {
        this.view = view;
    }

    public static dgq create(PostImgView view) {
        return new PostImgConsumer(view);
    }

    @Override
    public void call(Object arg) {
        PostImgView.pInvoke(view, (PhotoInfo) arg);
    }
}
