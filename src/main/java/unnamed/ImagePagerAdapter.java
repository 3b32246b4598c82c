/*
 * Pages a list of bitmaps in a ViewPager, one CENTER_CROP ImageView per page. Each page view is
 * created in instantiateItem, added to the container, and returned as the page key. destroyItem
 * removes it again. Page clicks go to the listener set before the page was created.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    /**
     * Starts empty rather than null, so getCount is 0 before any bitmaps are added.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    private OnItemClickListener listener;

    public void addBitmaps(List<Bitmap> bitmaps) {
        if (this.bitmaps == null) {
            this.bitmaps = new ArrayList<>(bitmaps.size());
        }
        // New bitmaps are appended after the existing ones, so page positions stay stable for
        // earlier items.
        this.bitmaps.addAll(bitmaps);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return bitmaps == null ? 0 : bitmaps.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The ImageView itself is the page key, so view and key are matched by identity.
        return object == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(imageView);
        // The click handler is attached only if a listener exists when the page is built. Pages
        // created before setOnItemClickListener get no click handling.
        if (listener != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageClick(imageView, position, v);
                }
            });
        }
        imageView.setImageBitmap(bitmaps.get(position));
        return imageView;
    }

    final void onImageClick(ImageView imageView, int position, View v){
        listener.onItemClick(imageView, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object != null) {
            // The key is the ImageView added in instantiateItem, so it can be cast to View and
            // removed.
            container.removeView((View) object);
        }
    }
}
