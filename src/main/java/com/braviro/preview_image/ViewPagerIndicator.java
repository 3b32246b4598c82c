/*
 * Keeps a row of dot images in step with a ViewPager: setViewPager tracks the selected page,
 * setPageCount rebuilds the dots, and each redraw marks the dot whose index equals the current
 * page.
 */
package com.braviro.preview_image;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of dots under the preview pager, the current page's dot highlighted.
 */
public class ViewPagerIndicator extends LinearLayout {
    /**
     * Index of the page whose dot is highlighted; an index with no matching dot leaves every dot
     * plain.
     */
    private int current;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager viewPager) {
        current = viewPager.getCurrentItem();
        // Creates no dots itself; they come from setPageCount, which can run before or after this
        // call.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                updateDots();
            }
        });
    }

    /** One dot per page; a single page shows none. */
    public void setPageCount(int count) {
        removeAllViews();
        // Four dp in pixels; at density 3.0 this is 12 px on each side of every dot.
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        // Having count > 1 in the loop condition makes 0 or 1 pages produce no dots at all.
        for (int i = 0; count > 1 && i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            addView(dot, params);
        }
        updateDots();
    }

    private void updateDots() {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == current ? R.drawable.page_indicator_focused : R.drawable.page_indicator);
        }
    }
}
