/*
 * Adapts PhotoViewAttacher's view-tap callback to a PreviewImageFragment. create wraps the
 * fragment, and each tap passes the view and the tap coordinates on to the fragment's static
 * dispatchViewTap.
 */
package unnamed;

import android.view.View;

import cn.finalteam.galleryfinal.widget.zoonview.PhotoViewAttacher;

import com.braviro.preview_image.PreviewImageFragment;

public final class PreviewTapListener implements PhotoViewAttacher.OnViewTapListener {
    private final PreviewImageFragment fragment;

    private PreviewTapListener(PreviewImageFragment fragment) {
        this.fragment = fragment;
    }

    public static PhotoViewAttacher.OnViewTapListener create(PreviewImageFragment fragment) {
        return new PreviewTapListener(fragment);
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        PreviewImageFragment.dispatchViewTap(fragment, view, x, y);
    }
}
