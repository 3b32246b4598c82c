/*
 * A Runnable that calls PostImgView.reloadImageOf for the view it was created with, so the reload
 * can be posted or scheduled.
 */
package unnamed;

import com.braviro.bobo.view.PostImgView;

public final class PostImgRunTask implements Runnable {
    private final PostImgView view;

    private PostImgRunTask(PostImgView view) {
        this.view = view;
    }

    public static Runnable create(PostImgView view) {
        return new PostImgRunTask(view);
    }

    @Override
    public void run() {
        PostImgView.reloadImageOf(view);
    }
}
