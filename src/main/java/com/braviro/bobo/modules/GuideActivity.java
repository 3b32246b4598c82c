/*
 * Shows a swipeable pager of guide images, then hands off to the home or registration screen.
 * initData decodes five raw image resources into bitmaps, gives them to GuidePagerAdapter and
 * binds the tab indicator to the pager, while tapping a page moves to the next one. Selecting the
 * last page reveals a start area whose label depends on whether a user is signed in. Both of its
 * click targets go through openMain, which finishes this screen. The bitmap list is shared with
 * onDestroy, which recycles it.
 */
package com.braviro.bobo.modules;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.bobo.R;
import com.braviro.bobo.commons.ui.widget.tab.SmartTabLayout;
import com.braviro.bobo.modules.common.activity.BaseActivity;
import com.braviro.bobo.modules.user.activity.register.RegisterActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.GuidePagerAdapter;
import unnamed.StatusBarUtils;
import unnamed.TaskScheduler;

public class GuideActivity extends BaseActivity {

    private LinearLayout startContainer;
    private ViewPager viewPager;
    private SmartTabLayout tabLayout;
    private TextView startButton, startText;
    private GuidePagerAdapter pagerAdapter;
    /**
     * Filled in initData and recycled in onDestroy; the same list instance is handed to the
     * adapter.
     */
    private List<Bitmap> guideBitmaps;


    @Override
    public void beforeInitView() {
        setContentView(2130968602);
        StatusBarUtils.setTranslucent(this);
    }

    @Override
    public void initView() {
        viewPager = (ViewPager) findViewById(R.id.vp_guide);
        tabLayout = (SmartTabLayout) findViewById(R.id.tl_guide);
        startContainer = (LinearLayout) findViewById(R.id.ll_start_container);
        startText = (TextView) findViewById(R.id.tv_start_text);
        startButton = (TextView) findViewById(R.id.tv_start);

        pagerAdapter = new GuidePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void initListener() {
        pagerAdapter.setOnPageClickListener(this::goNextPage);
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the last page shows the start area; for example, with 5 guide images,
                // selecting position 4 gives 4 + 1 == 5, and any other position hides the area
                // again.
                if (position + 1 == pagerAdapter.getCount()) {
                    if (appComponent().userManager().hasUser()) {
                        startText.setText("马上体验");
                    } else {
                        startText.setText("马上注册体验");
                    }
                    startButton.setVisibility(View.VISIBLE);
                    startContainer.setVisibility(View.VISIBLE);
                } else {
                    startButton.setVisibility(View.GONE);
                    startContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        startButton.setOnClickListener(this::onEnterClicked);
        // The button always opens home, while the surrounding container picks home or registration
        // by whether a user exists.
        startContainer.setOnClickListener(this::onStartClicked);
    }

    /*----------- 点击事件 ------------*/

    private void onStartClicked(View view) {
        openMain(appComponent().userManager().hasUser());
    }

    private void onEnterClicked(View view) {
        openMain(true);
    }

    private void goNextPage(View view, int currentIndex) {
        int nextIndex = currentIndex + 1;
        // The bound 5 matches the five images loaded in initData; tapping page 4 computes 5, so
        // the pager stays where it is.
        if (nextIndex < 5)
            viewPager.setCurrentItem(nextIndex);
    }

    @Override
    public void initData() {
        List<Integer> guideResIds = new ArrayList<>();
        guideResIds.add(2130903040);
        guideResIds.add(2130903041);
        guideResIds.add(2130903042);
        guideResIds.add(2130903043);
        guideResIds.add(2130903044);

        guideBitmaps = new ArrayList<>();
        for (Integer guideId : guideResIds) {
            InputStream is = getResources().openRawResource(guideId);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 uses two bytes per pixel instead of four and has no alpha channel, halving
            // the memory each decoded bitmap needs.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(is, null, options);
            } finally {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            guideBitmaps.add(bitmap);
        }
        pagerAdapter.setBitmaps(guideBitmaps);
        pagerAdapter.notifyDataSetChanged();

        tabLayout.setViewPager(viewPager);

        appComponent().configManager().sync();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending scheduled tasks are cleared first; recycling then skips null entries and any
        // bitmap already recycled.
        TaskScheduler.clear();
        for (Bitmap guideBitmap : guideBitmaps) {
            Bitmap bitmap = guideBitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /*-------------- 帮助方法 --------------*/

    private void openMain(boolean hasUser) {
        Class c = hasUser ? HomeActivity.class : RegisterActivity.class;
        Intent intent = new Intent(getActivity(), c);
        // The extra is added only on the registration route, where !hasUser is true.
        if (!hasUser) {
            intent.putExtra("intent_from", !hasUser);
        }
        ActivityNavigator.start(getActivity(), intent);
        // Pairs a fade-in for the next screen with the given exit animation resource; finish()
        // then drops the guide from the back stack.
        overridePendingTransition(android.R.anim.fade_in, 2131034146);
        finish();
    }

}
