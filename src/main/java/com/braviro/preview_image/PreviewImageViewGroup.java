package com.braviro.preview_image;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The preview's pager; with damping on, a drag past the first or last page meets the over-scroll edge.
 */
public class PreviewImageViewGroup extends ViewPager {
    public PreviewImageViewGroup(Context context) {
        super(context);
    }

    public PreviewImageViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSupportDamping(boolean supportDamping) {
        setOverScrollMode(supportDamping ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }
}
