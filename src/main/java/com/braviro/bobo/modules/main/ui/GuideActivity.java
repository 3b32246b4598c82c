/*
 * Shows a five-page swipe guide of images and then sends the user on to the home or register
 * screen. initAdapter creates the pager adapter, and loadData hooks page taps, the page-change
 * listener and the two buttons onto it. releaseResources decodes the five images into the bitmaps
 * list, feeds them to the adapter, links the tab layout to the pager and marks the guide as shown.
 * Only the last page shows the skip text and the experience/register container, and both lead to
 * openNextScreen, which finishes this activity. onDestroy recycles the decoded bitmaps.
 */
package com.braviro.bobo.modules.main.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseBDActivity;
import com.braviro.bobo.modules.user.activity.register.RegisterActivity;
import com.braviro.common.autoannotation.Layout;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.Navigator;
import unnamed.DeviceUtils;
import unnamed.ImagePagerAdapter;
import unnamed.RxThreadUtils;
import unnamed.TabLayoutBinding;
import unnamed.RxThreadUtils;

@Layout(R.layout.activity_guide)
public class GuideActivity extends BaseBDActivity<TabLayoutBinding> {

    private ImagePagerAdapter adapter;
    /**
     * Decoded guide images, kept so onDestroy can recycle them; an entry is null when decodeStream
     * fails, which onDestroy checks for.
     */
    private List<Bitmap> bitmaps;

    @Override
    public void setupToolbar() {
        DeviceUtils.setTranslucentStatusBar(this);
    }

    @Override
    public void initAdapter() {
        adapter = new ImagePagerAdapter();
        getBinding().viewPager.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // Tapping a page moves to the next one; the adapter must already have been created by
        // initAdapter.
        adapter.setOnItemClickListener(this::showPage);
        getBinding().tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: with five pages, selecting position 4 gives 4 + 1 == 5, so the buttons
                // appear; the label depends on whether a user is logged in.
                if (position + 1 == adapter.getCount()) {
                    if (appComponent().userSession().isLoggedIn())
                        getBinding().rightText.setText("马上体验");
                    else
                        getBinding().rightText.setText("马上注册体验");
                    getBinding().leftText.setVisibility(View.VISIBLE);
                    getBinding().container.setVisibility(View.VISIBLE);
                } else {
                    getBinding().leftText.setVisibility(View.GONE);
                    getBinding().container.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        getBinding().leftText.setOnClickListener(this::onSkipClicked);
        getBinding().container.setOnClickListener(this::onRegisterClicked);
    }

    private void showPage(View v, int position) {
		// The bound is a fixed five pages: tapping position 3 moves to 4, while tapping position
		// 4, the last, gives 5 < 5, which is false, so nothing happens.
		if (position + 1 < 5) {
		    getBinding().viewPager.setCurrentItem(position + 1);
		}
    }

    private void onSkipClicked(View view) {
        openNextScreen(true);
    }

    private void onRegisterClicked(View view) {
        // A logged-in user goes to the home screen and anyone else to registration.
        boolean isRegister = appComponent().userSession().isLoggedIn();
        openNextScreen(isRegister);
    }

    @Override
    public void releaseResources() {
		List<Integer> resIds = new ArrayList<Integer>();
		resIds.add(R.mipmap.guide_page_1);
		resIds.add(R.mipmap.guide_page_2);
		resIds.add(R.mipmap.guide_page_3);
		resIds.add(R.mipmap.guide_page_4);
		resIds.add(R.mipmap.guide_page_5);
        bitmaps = new ArrayList<>();
		for (Integer resId : resIds) {
			InputStream is = getResources().openRawResource(resId);
			try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// RGB_565 stores two bytes per pixel instead of the default four, halving the memory
			// held by the five full-screen images.
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
            bitmaps.add(bitmap);
			} finally {
				try {
					is.close();
				} catch (IOException ignored) {
				}
			}
		}
		adapter.addBitmaps(bitmaps);
		adapter.notifyDataSetChanged();
		getBinding().tabLayout.setViewPager(getBinding().viewPager);
        appComponent().configManager().markGuideShown();
    }

    /**
     * 进入下一个页面
     */
    private void openNextScreen(boolean isRegister) {
        Intent intent;
        // true opens HomeActivity with no extra; false opens RegisterActivity with intent_from set
        // to !isRegister, so that extra is only ever true.
        intent = new Intent(this, isRegister ? HomeActivity.class : RegisterActivity.class);
        if (!isRegister) intent.putExtra("intent_from", !isRegister);
        Navigator.launch(this, intent);
        // The fade transition is set right after the launch, and finish takes the guide off the
        // back stack so Back does not return to it.
        overridePendingTransition(android.R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxThreadUtils.requestGc();
        for (Bitmap bitmap : bitmaps) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

}
