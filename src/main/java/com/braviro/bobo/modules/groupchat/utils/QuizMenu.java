/*
 * A ViewGroup for an expandable button menu: an add button toggles a column or row of image items
 * that slide out of it and fade in, then slide back and fade out. setup picks the orientation and
 * creates the add button. The button stays the last child because items are inserted before it.
 * onMeasure sizes the menu, and onLayout places each item at its open position, sets its collapsed
 * offset and feeds that offset to the animators in its AnimatedLayoutParams. Those animators join
 * two shared AnimatorSets, which expand and collapse start; the expanded flag drives layout, the
 * touch delegate and saved state.
 */
package com.braviro.bobo.modules.groupchat.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import unnamed.MenuTouchDelegate;

public class QuizMenu extends ViewGroup {

    private static final String TAG = QuizMenu.class.getSimpleName();

    /**
     * These interpolators are static and shared by every menu. Opening uses overshoot for the
     * slide and plain deceleration for the fade, and closing uses deceleration with factor 3 for
     * both.
     */
    @SuppressWarnings("all")
    private static Interpolator overshootInterpolator = new OvershootInterpolator();
    @SuppressWarnings("all")
    private static Interpolator strongDecelerateInterpolator = new DecelerateInterpolator(3.0f);
    @SuppressWarnings("all")
    private static Interpolator decelerateInterpolator = new DecelerateInterpolator();
    @SuppressWarnings("all")
    private static Interpolator strongDecelerateAlphaInterpolator = new DecelerateInterpolator(3f);

    private MenuListener menuListener;

    /**
     * 是否开口了
     */
    private boolean expanded;

    /**
     * 方向：0为VERTICAL，2为HORIZONTAL
     */
    private int orientation;

    /**
     * 包含addButton..
     */
    private int itemCount;

    /**
     * 当前orientation为VETICAL表示控件宽度，当前orientation为HORIZONTAL表示控件的高度..
     */
    private int maxChildWidth;
    /**
     * onMeasure sets maxChildWidth only in orientation 0 and maxChildHeight only in orientation 2.
     * onLayout uses them to center the column or to place the row.
     */
    private int maxChildHeight;

    private MenuTouchDelegate touchDelegate;
    /**
     * anchorSide 0, the only value init sets, centers the column half of maxChildWidth in from the
     * right edge; any other value measures that distance from the left edge instead.
     */
    private int anchorSide;

    private View addButton;

    private int buttonSpacing;

    /**
     * Both sets gather the animators of every item through attachAnimators, so all items open or
     * close together. setup replaces them, which drops the animators of removed children.
     */
    private AnimatorSet openAnimatorSet = new AnimatorSet().setDuration(300);
    private AnimatorSet closeAnimatorSet = new AnimatorSet().setDuration(300);


    public QuizMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public QuizMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public QuizMenu(Context context) {
        this(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        this.touchDelegate = new MenuTouchDelegate(this);
        this.setTouchDelegate(touchDelegate);
        this.anchorSide = 0;
    }

    /**
     * Call this before adding items. It collapses at once, removes every child, resets the count
     * and creates fresh sets. It stores the orientation before any layout params are built,
     * because AnimatedLayoutParams reads it when constructed.
     */
    public void setup(int orientation, @DrawableRes int addBtnSrc) {
        //重置状态..
        collapse();
        removeAllViews();
        itemCount = 0;
        openAnimatorSet = new AnimatorSet().setDuration(300);
        closeAnimatorSet = new AnimatorSet().setDuration(300);

        this.orientation = orientation;
        //默认蜜汁 add button..
        setAddButton(addBtnSrc);
    }

    public void setButtonSpacing(int buttonSpacing) {
        this.buttonSpacing = buttonSpacing;
    }

    public void setMenuListener(MenuListener listener) {
        this.menuListener = listener;
    }

    private boolean isHorizontal() {
        return orientation == 2;
    }

    private void setAddButton(@DrawableRes int addBtnSrc) {
        ImageView addBtn = new ImageView(getContext());
        addBtn.setImageResource(addBtnSrc);
        addBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
        this.addButton = addBtn;

        // The add button gets plain params from super, not AnimatedLayoutParams. This works only
        // because both layout loops skip the button before casting. After this call itemCount is
        // 1.
        addView(addButton, super.generateDefaultLayoutParams());
        itemCount++;
    }

    public void addItem(@DrawableRes int addBtnSrc) {
        ImageView item = new ImageView(getContext());
        item.setLayoutParams(new AnimatedLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT)));
        item.setImageResource(addBtnSrc);

        // Inserting at itemCount - 1 keeps the add button last. After setup the first item goes to
        // index 0 and pushes the button to 1, and the next item goes to index 1. The captured
        // index is therefore the item's position among the items, as passed to onItemClick.
        final int index = itemCount - 1;
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != menuListener) {
                    menuListener.onItemClick(index, item);
                }
            }
        });
        addView(item, index);
        itemCount++;
    }

    public void addItemView(View view) {
        // Uses the same insertion rule as addItem. Existing params are wrapped in
        // AnimatedLayoutParams so onLayout can cast them. No click listener is attached here.
        final int index = itemCount - 1;
        addView(view, index, null != view.getLayoutParams()
                ? new AnimatedLayoutParams(view.getLayoutParams()) : generateDefaultLayoutParams());
        itemCount++;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (null == addButton) super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measureChildren(widthMeasureSpec, heightMeasureSpec);
        maxChildWidth = maxChildHeight = 0;

        int maxVerticalWidth = 0;
        int maxHorizontalHeight = 0;

        // Sums the children's sizes along the menu's axis and keeps the largest size across it,
        // skipping gone children.
        for (int i = 0; i < itemCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;

            switch (orientation) {
                case 0:
                    maxChildWidth = Math.max(maxChildWidth, child.getMeasuredWidth());
                    maxVerticalWidth += child.getMeasuredHeight();
                    break;
                case 2:
                    maxHorizontalHeight += child.getMeasuredWidth();
                    maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
                    break;
            }
        }

        // After these swaps maxHorizontalHeight holds the width and maxVerticalWidth holds the
        // height. Vertical gives maxChildWidth by the summed heights, and horizontal gives the
        // summed widths by maxChildHeight.
        maxHorizontalHeight = isHorizontal() ? maxHorizontalHeight : maxChildWidth;
        maxVerticalWidth = isHorizontal() ? maxChildHeight : maxVerticalWidth;

        // Adds buttonSpacing between itemCount slots along the axis, then grows the length by a
        // fifth. For example, three 48-pixel children with spacing 10 give 144 + 20 = 164,
        // inflated to 196.
        switch (orientation) {
            case 0:
                maxVerticalWidth += buttonSpacing * (itemCount - 1);
                maxVerticalWidth = inflateSize(maxVerticalWidth);
                break;
            case 2:
                maxHorizontalHeight += buttonSpacing * (itemCount - 1);
                maxHorizontalHeight = inflateSize(maxHorizontalHeight);
                break;
        }

        //如果horizonal模式下，只需要match_parent
        setMeasuredDimension(isHorizontal() ? MeasureSpec.getSize(widthMeasureSpec) : maxHorizontalHeight, maxVerticalWidth);
    }

    private int inflateSize(int origin) {
        // Integer math truncates: 164 * 12 / 10 is 1968 / 10, which gives 196.
        return  origin * 12 / 10;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (null != addButton) {
            switch (orientation) {
                case 0:
                    if (changed) {
                        touchDelegate.updateBounds();
                    }
                    // Despite the name, this is the add button's top, pinned so the button sits on
                    // the bottom edge. For a height of 200 and a 48-pixel button it is 152.
                    int buttonBottomY = b - t - addButton.getMeasuredHeight();
                    int centerX = (anchorSide == 0) ? ((r - l) - (maxChildWidth / 2)) : (maxChildWidth / 2);
                    int addButtonCenterX = centerX - addButton.getMeasuredWidth() / 2;
                    addButton.layout(addButtonCenterX,
                            buttonBottomY,
                            addButtonCenterX + addButton.getMeasuredWidth(),
                            buttonBottomY + addButton.getMeasuredHeight());

                    // Items stack upward from the button. Each bottom is the previous top minus
                    // buttonSpacing, and children are walked from last to first, so the item just
                    // before the button sits nearest it.
                    int lastTop = buttonBottomY - buttonSpacing;

                    for (int i = itemCount - 1; i >= 0; i--) {
                        View child = getChildAt(i);
                        //skip gone views.
                        if (child == addButton || child.getVisibility() == View.GONE) continue;
                        int childLeft = centerX - child.getMeasuredWidth() / 2;
                        int childTop = lastTop - child.getMeasuredHeight();
                        int childRight = childLeft + child.getMeasuredWidth();
                        int childBottom = childTop + child.getMeasuredHeight();
                        child.layout(childLeft, childTop, childRight, childBottom);
                        // The collapsed offset moves the child's top onto the button's top. With
                        // buttonBottomY 152, spacing 10 and a 40-pixel child, childTop is 102 and
                        // translationY is 50. Offset and alpha follow the expanded flag, so a
                        // relayout or a restored state shows the right look without animating.
                        float translationY = buttonBottomY - childTop;
                        child.setTranslationY(expanded ? 0 : translationY);
                        child.setAlpha(expanded ? 1 : 0);

                        lastTop = childTop - buttonSpacing;

                        // Hook up the animations: always call this on layout/measure
                        // changes!
                        AnimatedLayoutParams params = (QuizMenu.AnimatedLayoutParams) child
                                .getLayoutParams();
                        // Values are refreshed on every layout because offsets change with size.
                        // attachAnimators adds the animators to the sets only on its first call
                        // for these params.
                        params.translateOutAnimator.setFloatValues(0f, translationY);
                        params.translateInAnimator.setFloatValues(translationY, 0f);
                        params.attachAnimators(child);
                    }
                    break;
                case 2:

                    int buttonLeftX = r - l - addButton.getMeasuredWidth();
                    // Centers the button inside a band of maxChildHeight at the bottom of the
                    // view.
                    int buttonTopY = (b - t) - maxChildHeight + (maxChildHeight - addButton.getMeasuredHeight()) / 2;
                    addButton.layout(buttonLeftX,
                            buttonTopY,
                            buttonLeftX + addButton.getMeasuredWidth(),
                            buttonTopY + addButton.getMeasuredHeight());

                    int lastLeft = buttonLeftX - buttonSpacing;
                    int lastRight = lastLeft + addButton.getMeasuredWidth();

                    for (int i = itemCount - 1; i >= 0; i--) {
                        View child = getChildAt(i);
                        //skip gone views.
                        if (child == addButton || child.getVisibility() == View.GONE) continue;

                        // Items run leftward. Each next right edge is the previous item's left
                        // edge minus buttonSpacing, and each item is centered vertically on the
                        // button.
                        int childLeft = lastRight - child.getMeasuredWidth();
                        int childTop = buttonTopY + (addButton.getMeasuredHeight() - child.getMeasuredHeight()) / 2;
                        int childRight = childLeft + child.getMeasuredWidth();
                        int childBottom = childTop + child.getMeasuredHeight();
                        child.layout(childLeft, childTop, childRight, childBottom);
                        // The collapsed offset moves the child's left edge onto the button's left
                        // edge. Offset and alpha again follow the expanded flag.
                        float translationX = (buttonLeftX) - childLeft;
                        child.setTranslationX(expanded ? 0 : translationX);
                        child.setAlpha(expanded ? 1 : 0);

                        lastRight = childLeft - buttonSpacing;

                        AnimatedLayoutParams params = (QuizMenu.AnimatedLayoutParams) child
                                .getLayoutParams();
                        params.translateOutAnimator.setFloatValues(0f, translationX);
                        params.translateInAnimator.setFloatValues(translationX, 0f);
                        params.attachAnimators(child);
                    }
                    break;
            }
        }
    }

    /**
     * These overrides give every child added through XML or addView the AnimatedLayoutParams that
     * onLayout casts to.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new AnimatedLayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new AnimatedLayoutParams(super.generateLayoutParams(attrs));
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new AnimatedLayoutParams(super.generateLayoutParams(p));
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return super.checkLayoutParams(p);
    }

    class AnimatedLayoutParams extends LayoutParams {

        private ObjectAnimator translateInAnimator;
        private ObjectAnimator fadeInAnimator;

        private ObjectAnimator translateOutAnimator;
        private ObjectAnimator fadeOutAnimator;

        private boolean animatorsAttached = false;

        /**
         * Reads the menu's orientation at construction: 2 slides on TRANSLATION_X, 0 slides on
         * TRANSLATION_Y, and any other value leaves the slide animators without a property. Fade
         * values are fixed here; onLayout sets the slide values and targets.
         */
        public AnimatedLayoutParams(LayoutParams p) {
            super(p);

            translateInAnimator = new ObjectAnimator();
            fadeInAnimator = new ObjectAnimator();
            translateOutAnimator = new ObjectAnimator();
            fadeOutAnimator = new ObjectAnimator();

            translateInAnimator.setInterpolator(overshootInterpolator);
            fadeInAnimator.setInterpolator(decelerateInterpolator);
            translateOutAnimator.setInterpolator(strongDecelerateInterpolator);
            fadeOutAnimator.setInterpolator(strongDecelerateAlphaInterpolator);

            fadeOutAnimator.setProperty(View.ALPHA);
            fadeOutAnimator.setFloatValues(1f, 0f);

            fadeInAnimator.setProperty(View.ALPHA);
            fadeInAnimator.setFloatValues(0f, 1f);

            switch (orientation) {
                case 2:
                    translateOutAnimator.setProperty(View.TRANSLATION_X);
                    translateInAnimator.setProperty(View.TRANSLATION_X);
                    break;
                case 0:
                    translateOutAnimator.setProperty(View.TRANSLATION_Y);
                    translateInAnimator.setProperty(View.TRANSLATION_Y);
                    break;
            }
        }

        /**
         * Targets are reset on every call. The animators join the shared sets and get layer
         * listeners only once, guarded by animatorsAttached, so repeated layouts add no
         * duplicates.
         */
        public void attachAnimators(View children) {
            fadeOutAnimator.setTarget(children);
            translateOutAnimator.setTarget(children);
            fadeInAnimator.setTarget(children);
            translateInAnimator.setTarget(children);

            if (!animatorsAttached) {
                addLayerListener(translateInAnimator, children);
                addLayerListener(translateOutAnimator, children);

                closeAnimatorSet.play(fadeOutAnimator);
                closeAnimatorSet.play(translateOutAnimator);

                openAnimatorSet.play(fadeInAnimator);
                openAnimatorSet.play(translateInAnimator);

                animatorsAttached = true;
            }
        }

        // 动画期间使用硬件层，结束后恢复
        private void addLayerListener(Animator animator, final View view) {
            // The layer type change is posted to the view's queue, so it runs after the animator
            // callback returns.
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    view.post(() -> view.setLayerType(View.LAYER_TYPE_HARDWARE, null));
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    view.post(() -> view.setLayerType(View.LAYER_TYPE_NONE, null));
                }
            });
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bringChildToFront(addButton);
        // For an inflated menu the count becomes the number of XML children, with the add button
        // moved to the last index by bringChildToFront.
        itemCount = getChildCount();
    }

    /**
     * 带动画收回
     */
    private void collapseAnimated() {
        // Passing false keeps the close set's 300 millisecond duration, so the items animate back.
        collapse(false);
    }

    public void collapse() {
        collapse(true);
    }

    /**
     * Does nothing when already collapsed, so onMenuClose fires once per close. The immediate mode
     * uses duration 0, so items jump to their offsets. The open set is cancelled so a half-run
     * opening stops.
     */
    private void collapse(boolean immediately) {
        if (expanded) {
            expanded = false;
            touchDelegate.setExpanded(false);
            closeAnimatorSet.setDuration(immediately ? 0 : 300);
            closeAnimatorSet.start();
            openAnimatorSet.cancel();
            if (null != menuListener) {
                menuListener.onMenuClose();
            }
        }
    }

    //open || close
    private void toggle() {
        if (expanded) {
            collapseAnimated();
        } else {
            expand();
        }
    }

    /**
     * Mirrors collapse, without an immediate mode. The close set is cancelled before opening so
     * both sets do not drive the same properties.
     */
    private void expand() {
        if (!expanded) {
            expanded = true;
            touchDelegate.setExpanded(true);
            closeAnimatorSet.cancel();
            openAnimatorSet.start();
            if (null != menuListener) {
                menuListener.onMenuOpen();
            }
        }
    }

    @Override
    public void setEnabled(boolean enable) {
        super.setEnabled(enable);
        // Disabling the menu also disables the add button, so its clicks no longer toggle the
        // menu.
        if (null != addButton) addButton.setEnabled(enable);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState myState = new SavedState(superState);
        myState.expanded = this.expanded;
        return myState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        // Only the flag and the touch delegate are restored; the next layout applies the matching
        // offset and alpha without animation.
        this.expanded = ss.expanded;
        this.touchDelegate.setExpanded(this.expanded);
        super.onRestoreInstanceState(ss.getSuperState());
    }

    public interface MenuListener {
        void onMenuOpen();
        void onItemClick(int pos, View item);
        void onMenuClose();
    }

    public static class SavedState extends BaseSavedState {
        public boolean expanded;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // The flag travels as an int, 1 for expanded and 0 otherwise. It is read in the order
            // writeToParcel writes it, after the super state.
            this.expanded = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(@NonNull Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.expanded ? 1 : 0);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
