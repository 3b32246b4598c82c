/*
 * Builds a row of equal-width text tabs inside a rounded, stroked background and keeps one tab
 * selected. setTabs creates a text view for each name with a thin divider view between neighbours,
 * so text views sit at even child indices and tab i is child 2*i. A click or setSelectedTab either
 * moves an attached ViewPager, whose page listener then refreshes the selection, or updates the
 * selection directly. On either route OnTabClickListener hears the selected index once. The pager
 * needs an adapter before setViewPager is called for the page listener to be registered.
 */
package com.braviro.bobo.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.bobo.R;

import java.util.List;

/**
 * 统一的TAB控件
 * <p>
 * 提供一组TAB，选中后带给ViewPager并可返给外部
 */
public class TabView extends LinearLayout {

    /**
     * Field initializers run after the LinearLayout constructor returns, so dpToPx can already
     * reach the resources here. strokeWidth is also the padding in applyBackground and the width
     * of each divider.
     */
    private int strokeWidth = dpToPx(1);
    private int strokeColor = 0xffffffff;
    private int cornerRadius = dpToPx(5);
    private int fillColor = 0xffffffff;

    private int firstTabBackground = R.drawable.tab_left_btn;
    private int middleTabBackground = R.drawable.tab_center_btn;
    private int lastTabBackground = R.drawable.tab_right_btn;
    private int tabTextSize = dpToPx(14);
    private ColorStateList tabTextColor = ColorStateList.valueOf(0xff000000);

    /**
     * -1 equals LayoutParams.MATCH_PARENT, so by default each divider spans the full row height.
     */
    private int dividerHeight = -1;
    private int dividerColor = 0xffffffff;

    private ViewPager viewPager;
    private boolean pageListenerAdded;
    private OnTabClickListener tabClickListener;

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(HORIZONTAL);
        readAttributes(context, attrs);
        // Set background
        applyBackground();
    }

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Values are read by position in the TabView styleable. Each default is the field's
        // current value, so an unset attribute keeps its initializer.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TabView);
        strokeWidth = attributes.getDimensionPixelSize(0, strokeWidth);
        strokeColor = attributes.getColor(1, strokeColor);
        cornerRadius = attributes.getDimensionPixelSize(2, cornerRadius);
        fillColor = attributes.getColor(3, fillColor);

        //背景定义
        firstTabBackground = attributes.getResourceId(4, firstTabBackground);
        middleTabBackground = attributes.getResourceId(5, middleTabBackground);
        lastTabBackground = attributes.getResourceId(6, lastTabBackground);

        //文字定义
        tabTextSize = attributes.getDimensionPixelSize(7, tabTextSize);
        // getColorStateList takes no default, hence the null check that keeps the black default.
        ColorStateList useColor = attributes.getColorStateList(8);
        if (useColor != null) {
            tabTextColor = useColor;
        }

        //分割线
        dividerHeight = attributes.getDimensionPixelSize(9, dividerHeight);
        dividerColor = attributes.getColor(10, dividerColor);

        attributes.recycle();
    }

    private void applyBackground() {

        //背景
        GradientDrawable background = new GradientDrawable();
        background.setColor(fillColor);
        background.setCornerRadius(cornerRadius);
        background.setStroke(strokeWidth, strokeColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.setBackground(background);
        } else {
            this.setBackgroundDrawable(background);
        }

        //同时按描边宽度进行Padding
        setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth);

    }

    public void setOnTabClickListener(OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public void setTabs(@NonNull List<String> names) {
        // New views are appended after any existing children. With three names the children become
        // text, divider, text, divider, text at indices 0 to 4, and an empty list adds nothing.
        int nameSize = names.size();

        for (int index = 0; index < nameSize; index++) {
            TextView textView = new TextView(getContext());
            // Width 0 with weight 1 splits the row evenly between the tabs.
            textView.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setSingleLine(true);

            //不要内部内空白
            textView.setPadding(0, 0, 0, 0);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
            textView.setTextColor(tabTextColor);

            textView.setText(names.get(index));

            // A single name takes the first-tab background, because index 0 is checked before the
            // last-index case.
            if (index == 0) {
                textView.setBackgroundResource(firstTabBackground);
            } else if (index == nameSize - 1) {
                textView.setBackgroundResource(lastTabBackground);
            } else {
                textView.setBackgroundResource(middleTabBackground);
            }

            //点选事件
            textView.setOnClickListener(v -> handleTabClick(v));

            addView(textView);

            //分割线
            if (index < nameSize - 1) {
                // Dividers go only between tabs, so n names give 2n-1 children.
                View divider = new View(getContext());
                divider.setLayoutParams(new LayoutParams(strokeWidth, dividerHeight));
                divider.setBackgroundColor(dividerColor);
                addView(divider);
            }
        }
    }

    /**
     * The loop steps by 2 over the text views, and index / 2 is the tab index: child 4 is tab 2.
     * If the ViewPager changes page, onPageSelected runs updateSelectedTab, which notifies
     * tabClickListener in place of this method.
     */
    private void handleTabClick(View which) {
        //只关心TEXT View
        for (int index = 0; index < getChildCount(); index += 2) {
            View textView = getChildAt(index);
            if (textView == which) {
                textView.setSelected(true);
                //设置给ViewPage
                boolean handledByPager = false;
                // If the pager moved and its listener is registered, onPageSelected has already
                // notified the listener, so the direct callback is skipped to avoid a second
                // report.
                if (viewPager != null) {
                    handledByPager = setPagerItem(index / 2);
                }
                //Callback外部
                if (tabClickListener != null && !handledByPager) {
                    tabClickListener.onTabSelected(index / 2);
                }
            } else {
                textView.setSelected(false);
            }
        }
    }

    public void setSelectedTab(int selectIndex) {
        //先设置ViewPager
        if (viewPager != null && setPagerItem(selectIndex)) {
            return;
        }
        //再更新UI
        updateSelectedTab(selectIndex);
    }

    /**
     * Moves the pager and returns true if the page listener has already handled the change.
     */
    private boolean setPagerItem(int item) {
        int oldItem = viewPager.getCurrentItem();
        viewPager.setCurrentItem(item);
        // Without a registered listener nothing else would update the tabs. So false is returned
        // even when the page changed, and the caller updates them itself.
        return pageListenerAdded && viewPager.getCurrentItem() != oldItem;
    }

    private void updateSelectedTab(int selectIndex) {
        // The tab count comes from the children: 5 children give (5+1)/2 = 3 tabs. Out-of-range
        // indices are clamped, so -2 selects tab 0 and 7 selects tab 2. With no tabs the loop
        // never runs.
        int tabCount = (getChildCount() + 1) / 2;
        if (selectIndex < 0) {
            selectIndex = 0;
        } else if (selectIndex >= tabCount) {
            selectIndex = tabCount - 1;
        }

        //只关心TEXT View
        for (int index = 0; index < tabCount; index++) {
            View textView = getChildAt(index * 2);
            textView.setSelected(false);
            if (selectIndex == index) {
                // The listener is notified even when this tab was already selected.
                textView.setSelected(true);
                //Callback外部
                if (tabClickListener != null) {
                    tabClickListener.onTabSelected(selectIndex);
                }
            }
        }
    }

    public int dpToPx(float dp) {
        Resources r = getResources();
        // Adding 0.5 before the int cast rounds to nearest: 5dp at density 1.5 is 7.5, which gives
        // 8.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()) + 0.5);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        pageListenerAdded = false;
        // The page listener is registered only if the pager already has an adapter, and otherwise
        // clicks fall back to the direct callback. Each call that qualifies registers another
        // PageChangeListener on that pager.
        if (this.viewPager != null && this.viewPager.getAdapter() != null) {
            viewPager.addOnPageChangeListener(new PageChangeListener());
            pageListenerAdded = true;
        }
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Swipes reach the tabs only through this method, which also notifies the
         * OnTabClickListener through updateSelectedTab.
         */
        @Override
        public void onPageSelected(int position) {
            //只更新UI
            updateSelectedTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    public interface OnTabClickListener {
        void onTabSelected(int selectedIndex);
    }
}
