/*
 * Vertical menu bar of tabs, each opening its own popup view over a dimmed content area; tapping
 * the open tab or the mask closes it. The constructor builds a tab row, a thin divider and a
 * content frame. setupMenu must then be called once to add the tabs, the content view, the mask
 * and the popup frame, because tab taps use the mask and frame it creates. currentTabIndex tracks
 * the open tab, with -1 meaning closed.
 */
package com.braviro.bobo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.bobo.R;

import java.util.List;

public class DropDownMenu extends LinearLayout {

    /**
     * This holds the open tab's child index in the tab row, not its tab number. Tabs sit at even
     * indexes and divider lines at odd ones, so the third tab is 4.
     */
    private int currentTabIndex = -1;
    private int dividerColor = 0xFFCCCCCC;
    private int textColor = 0xFF890C85;
    private int selectedTextColor = 0xFF111111;
    private int maskColor = 0x88888888;
    /**
     * This is passed as the fallback of getDimensionPixelSize below, so it is taken as pixels, not
     * sp.
     */
    private int tabTextSize = 14;
    private int tabTextAppearance, tabIndicatorStyle;

    private FrameLayout contentContainer;
    private LinearLayout tabContainer;
    private FrameLayout popupContainer;
    private View maskView;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        // Attributes are read by position in the DropDownMenu styleable, so these indexes must
        // follow the order of its attributes. Index 0 colours the divider under the tab row, while
        // index 1 colours the lines between tabs.
        int controlColor = typedArray.getColor(0, 0xffcccccc);
        dividerColor = typedArray.getColor(1, dividerColor);
        textColor = typedArray.getColor(2, textColor);
        selectedTextColor = typedArray.getColor(3, selectedTextColor);
        int menuBackgroundColor = typedArray.getColor(4, 0xffffffff);
        maskColor = typedArray.getColor(5, maskColor);
        tabTextSize = typedArray.getDimensionPixelSize(6, tabTextSize);
        tabTextAppearance = typedArray.getResourceId(7, tabTextAppearance);
        tabIndicatorStyle = typedArray.getResourceId(8, tabIndicatorStyle);
        typedArray.recycle();

        //init tabMenu
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(HORIZONTAL);
        tabContainer.setBackgroundColor(menuBackgroundColor);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabContainer.setLayoutParams(params);
        // Children go in at fixed positions: tab row at 0, divider at 1, content frame at 2.
        addView(tabContainer, 0);

        //init divider
        View dividerView = new View(getContext());
        // dpToPx rounds, so half a dp at density 3 becomes 2 pixels.
        dividerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(0.5f)));
        dividerView.setBackgroundColor(controlColor);
        addView(dividerView, 1);

        //init content
        contentContainer = new FrameLayout(context);
        contentContainer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(contentContainer, 2);
    }

    /**
     * 初始化DropDownMenu
     */
    public void setupMenu(@NonNull List<String> tabTexts, @NonNull List<View> popupViews, @NonNull View contentView) {
        // Each tab needs exactly one popup, because tab k opens popup child k.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }

        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts, i);
        }

        // Order inside the content frame sets the stacking: the content view at the bottom, the
        // mask over it and the popups on top.
        contentContainer.addView(contentView, 0);

        //init maskView
        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(maskColor);
        // This alpha multiplies whatever alpha maskColor already carries.
        maskView.setAlpha(0.3f);
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        contentContainer.addView(maskView, 1);
        maskView.setVisibility(GONE);

        //init popupMenuViews
        popupContainer = new FrameLayout(getContext());
        popupContainer.setVisibility(GONE);
        contentContainer.addView(popupContainer, 2);
        for (int i = 0; i < popupViews.size(); i++) {
            // Each popup is stretched to full width but keeps its own height.
            popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            popupContainer.addView(popupViews.get(i), i);
        }
    }

    /**
     * 设置menu的tab 文字
     */
    public void setTabText(String text) {
        // Only the open tab's label changes; with the menu closed the call does nothing.
        if (currentTabIndex != -1) {
            LinearLayout tabView = getTabView(currentTabIndex);
            TextView textView = (TextView) tabView.findViewById(R.id.tv_tab_menu);
            textView.setText(text);
        }
    }

    /**
     * tab着可以点击
     */
    public void setTabClickable(boolean clickable) {
        // The loop steps by two to skip the divider lines between tabs.
        for (int i = 0; i < tabContainer.getChildCount(); i = i + 2) {
            tabContainer.getChildAt(i).setClickable(clickable);
        }
    }

    /**
     * 关闭menu
     */
    public void closeMenu() {
        // Does nothing when already closed. The popup views keep their own visibility; only the
        // popup frame and the mask are hidden.
        if (currentTabIndex != -1) {
            LinearLayout tabView = getTabView(currentTabIndex);
            View arrowImg = tabView.findViewById(R.id.iv_tab_menu_arrow);
            arrowImg.setSelected(false);
            popupContainer.setVisibility(GONE);
            popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.design_bottom_sheet_slide_out));
            maskView.setVisibility(GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.abc_tooltip_exit));
            currentTabIndex = -1;
        }
    }

    /**
     * menu是否是开启的
     */
    public boolean isMenuOpen() {
        return currentTabIndex != -1;
    }

    private int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel instead of truncating.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources()
                .getDisplayMetrics()) + 0.5);
    }

    private void addTab(@NonNull List<String> tabTexts, final int index) {
        final View tabView = View.inflate(getContext(), R.layout.dropdown_tab_user, null);
        // Width 0 with weight 1 shares the row equally among the tabs, each 39 dp tall.
        LayoutParams params = new LayoutParams(0, dpToPx(39), 1.0f);
        tabView.setLayoutParams(params);
        TextView tabTextView = (TextView) tabView.findViewById(R.id.tv_tab_menu);
        tabTextView.setText(tabTexts.get(index));
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClicked(tabView);
            }
        });
        tabContainer.addView(tabView);

        // A divider line follows every tab but the last, which is what puts the tabs at even child
        // indexes.
        if (index < tabTexts.size() - 1) {
            View view = new View(getContext());
            LayoutParams lineParams = new LayoutParams(dpToPx(0.5f), dpToPx(16));
            lineParams.gravity = Gravity.CENTER_VERTICAL;
            view.setLayoutParams(lineParams);
            view.setBackgroundColor(dividerColor);
            tabContainer.addView(view);
        }
    }

    private void onTabClicked(View view) {
        // The loop visits tabs only, at even indexes, so i / 2 is the matching popup: three tabs
        // give indexes 0, 2 and 4 and popups 0, 1 and 2.
        for (int i = 0; i < tabContainer.getChildCount(); i = i + 2) {
            //set tagView selected or un_select
            if (view == tabContainer.getChildAt(i)) {
                if (currentTabIndex == i) {
                    closeMenu();
                } else {

                    // The frame and mask animate in only when opening from closed; switching tabs
                    // just changes which popup is visible.
                    if (currentTabIndex == -1) {
                        popupContainer.setVisibility(VISIBLE);
                        popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.design_bottom_sheet_slide_in));
                        maskView.setVisibility(VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.abc_tooltip_enter));

                        popupContainer.getChildAt(i / 2).setVisibility(VISIBLE);
                    } else {
                        popupContainer.getChildAt(i / 2).setVisibility(VISIBLE);
                    }

                    currentTabIndex = i;

                    LinearLayout tabView = getTabView(currentTabIndex);
                    View arrowImg = tabView.findViewById(R.id.iv_tab_menu_arrow);
                    arrowImg.setSelected(true);
                }
            } else {
                // Every other tab has its arrow cleared and its popup hidden, which is how
                // switching tabs hides the previous popup.
                LinearLayout tabView = getTabView(i);
                View arrowImg = tabView.findViewById(R.id.iv_tab_menu_arrow);
                arrowImg.setSelected(false);
                popupContainer.getChildAt(i / 2).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Takes a child index in the tab row, not a tab number.
     */
    private LinearLayout getTabView(int index) {
        return (LinearLayout) tabContainer.getChildAt(index);
    }

}
