/*
 * Shows a full-screen, swipeable preview of a list of photos, zooming each photo in from and out
 * to a given screen rectangle. onCreate reads the photo list, the rectangles and the start index
 * from intent extras. It builds one PreviewImageFragment per photo and wires up the pager and the
 * page indicator. If either list is missing, the preview closes at once. After the first layout
 * pass, onGlobalLayout animates the start page in. The back key, or a tap inside a fragment, calls
 * exitPreview, which animates the visible page out and then finishes.
 */
package com.braviro.preview_image;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.PhotoInfo;

public class PreviewImageActivity extends FragmentActivity implements ViewTreeObserver.OnGlobalLayoutListener {

    private List<PhotoInfo> photoInfoList;
    /**
     * May be shorter than photoInfoList. Photos past its end get no rectangle, and exitPreview
     * skips the zoom-out animation for them.
     */
    private ArrayList<Rect> photoRects;
    /**
     * The start page from the "photo_index" extra, defaulting to 0. It is not updated when the
     * user swipes, so onGlobalLayout always animates this initial page.
     */
    private int currentIndex;
    private View rootView;

    /**
     * Built once in onCreate, in the same order as photoInfoList. The adapter hands out these same
     * instances, which is why animateIn and animateOut can reach them by index.
     */
    private ArrayList<PreviewImageFragment> fragments;
    private PreviewPagerAdapter pagerAdapter;
    private ViewPagerIndicator pageIndicator;
    private PreviewImageViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the fade transition used when the preview opens. finishPreview applies the same
        // pair when it closes.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView, otherwise the title bar cannot
        // be removed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout_photo);

        rootView = findViewById(R.id.root);
        viewPager = (PreviewImageViewPager) findViewById(R.id.viewpager);
        pageIndicator = (ViewPagerIndicator) findViewById(R.id.indicator);

        photoInfoList = (List<PhotoInfo>) getIntent().getSerializableExtra("photoInfo_list");
        photoRects = getIntent().getParcelableArrayListExtra("photo_rects");
        currentIndex = getIntent().getIntExtra("photo_index", 0);

        // Both the photo list and the rectangle list are required. If either is null, nothing is
        // built and the activity closes.
        if (photoRects != null && photoInfoList != null) {
            pagerAdapter = new PreviewPagerAdapter(getSupportFragmentManager());
            fragments = new ArrayList<PreviewImageFragment>();

            // 初始化数据并装配 Fragment
            int rectCount = photoRects.size();
            int photoCount = photoInfoList.size();
            for (int i = 0; i < photoCount; i++) {
                PreviewImageFragment fragment = new PreviewImageFragment();
                Bundle bundle = new Bundle();
                bundle.putString("photo_url", photoInfoList.get(i).getUrl());
                // For example, with 5 photos and 3 rectangles, pages 3 and 4 get no "photo_rect"
                // argument, so their fragments hold a null rectangle.
                if (i < rectCount) {
                    bundle.putParcelable("photo_rect", photoRects.get(i));
                }
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }

            viewPager.setAdapter(pagerAdapter);
            // The enter animation waits for the first layout pass, so the fragment views exist and
            // have sizes before transformIn runs.
            viewPager.getViewTreeObserver().addOnGlobalLayoutListener(this);

            pageIndicator.setViewPager(viewPager);
            pageIndicator.setPageCount(fragments.size());
            // This expects currentIndex to fall within the fragments list, since onGlobalLayout
            // reads fragments.get(currentIndex).
            viewPager.setCurrentItem(currentIndex);
        } else {
            finishPreview();
        }
    }

    @Override
    public void onGlobalLayout() {
        PreviewImageFragment fragment = fragments.get(currentIndex);
        if (fragment != null) {
            fragment.animateIn(new SmoothImageView.TransformListener() {

                @Override
                public void onTransformComplete(SmoothImageView.TransformState state) {
                    // The background turns black only once the zoom-in finishes, so the screen
                    // behind stays visible while the image grows.
                    rootView.setBackgroundColor(Color.BLACK);
                }
            });
        }
        // Removing the listener makes the enter animation run once, not on every later layout
        // pass.
        viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean dispatched = false;
        // Back is always consumed and routed through the animated exit, so the superclass never
        // handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPreview();
            dispatched = true;
        } else {
            dispatched = super.onKeyDown(keyCode, event);
        }

        return dispatched;
    }

    public void exitPreview() {
        // This local variable hides the field and reads the page the user is on now, not the start
        // page.
        int currentIndex = viewPager.getCurrentItem();
        // With 3 rectangles and the user on page 4, there is nothing to shrink back into, so the
        // preview just finishes.
        if (currentIndex < photoRects.size()) {
            PreviewImageFragment fragment = fragments.get(currentIndex);
            // Hiding the indicator and clearing the black background lets the screen underneath
            // show while the image shrinks.
            pageIndicator.setVisibility(View.GONE);
            rootView.setBackgroundColor(Color.TRANSPARENT);
            if (fragment != null) {
                fragment.animateOut(new SmoothImageView.TransformListener() {

                    @Override
                    public void onTransformComplete(SmoothImageView.TransformState state) {
                        finishPreview();
                    }
                });
            } else {
                finishPreview();
            }
        } else {
            finishPreview();
        }
    }

    private void finishPreview() {
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    class PreviewPagerAdapter extends FragmentPagerAdapter {
        public PreviewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Returns 0 while fragments is null, which happens when onCreate skipped setup.
            return fragments == null ? 0 : fragments.size();
        }
    }

}
