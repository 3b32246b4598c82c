/*
 * An Action1 that passes each emitted item, cast to PhotoInfo, to PostImgView.updateStateOf for
 * the view it was created with. An item of any other type makes the cast throw.
 */
package unnamed;

import com.braviro.bobo.view.PostImgView;
import rx.functions.Action1;

public final class PostImgConsumer implements Action1 {
    private final PostImgView view;

    private PostImgConsumer(PostImgView view) {
        this.view = view;
    }

    public static Action1 create(PostImgView view) {
        return new PostImgConsumer(view);
    }

    @Override
    public void call(Object arg) {
        PostImgView.updateStateOf(view, (PhotoInfo) arg);
    }
}
