/*
 * Overlay that switches among loading, empty, error and custom panels, and hides itself to reveal
 * an optional extra content view. showLoading records a start time. Every later state change
 * passes through postDelayedIfNeeded, which defers it on the main handler until the minimum
 * loading time is over and keeps only the newest deferred change. The handleResult methods map a
 * result code and an empty flag onto these states. With click-to-retry on, the retry button, empty
 * panel and custom panel all forward clicks to one retry listener.
 */
package com.braviro.commons.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braviro.commons.R;

import unnamed.ButtonClickListener;
import unnamed.StringUtils;
import unnamed.ThreadUtils;
import unnamed.ViewConfig;
import unnamed.ViewUtils;

public class LoadingView extends FrameLayout {

    /**
     * A configured custom empty icon above zero wins over the default one.
     */
    private static final int defaultEmptyIcon = ViewConfig.customEmptyIcon > 0 ? ViewConfig.customEmptyIcon : ViewConfig.defaultEmptyIcon;
    private static final int loadingLayoutRes = ViewConfig.loadingLayoutRes;
    private static final int loadingImageRes = ViewConfig.loadingImageRes;
    private static final int tipTextColor = ViewConfig.tipTextColor;
    private static final int retryButtonBackground = ViewConfig.retryButtonBackground;
    private static final int retryButtonTextColor = ViewConfig.retryButtonTextColor;

    private String emptyTips = ViewUtils.getString(R.c.commons_loading_def_empty);
    /**
     * Milliseconds the loading panel stays up at least; 400 unless changed.
     */
    private long minLoadingTime = 400;
    /**
     * Zero until showLoading first runs, so postDelayedIfNeeded sees a huge elapsed time and never
     * delays before any loading was shown.
     */
    private long loadingStartTime;
    private int emptyIconRes;
    private boolean showRetryButton;
    private boolean clickToRetry;

    private View loadingLayout;
    private View emptyLayout;
    private View errorLayout;
    private LinearLayout customLayout;
    private View extraView;
    private ImageView loadingImage;
    private ImageView emptyImage;
    private TextView emptyTextView;
    private Button retryButton;

    private OnClickListener retryClickListener;
    private ViewCreator viewCreator;
    /**
     * Deferred state change still queued on the main handler, kept so a newer call can cancel it.
     */
    private Runnable pendingTask;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.e.LoadingView, defStyle, 0);
        // Both the retry button and click-to-retry default to true when the attribute is absent.
        showRetryButton = attrArray.getBoolean(R.e.LoadingView_load_btn_show, true);
        clickToRetry = attrArray.getBoolean(R.e.LoadingView_load_click, true);
        attrArray.recycle();
        init(context);
    }

    private void init(Context context) {
        if (getId() <= 0) setId(R.a.loading_view);
        // In the layout editor nothing is inflated, so every panel field stays null there.
        if (isInEditMode()) return;
        // A layout resource of zero falls back to the built-in layout; a custom layout must
        // contain every id looked up below.
        LayoutInflater.from(context).inflate(loadingLayoutRes == 0 ? R.b.core_loading_view : loadingLayoutRes, this);
        loadingLayout = findViewById(R.a.lly_loading);
        emptyLayout = findViewById(R.a.lly_empty);
        errorLayout = findViewById(R.a.lly_error);
        customLayout = (LinearLayout) findViewById(R.a.lly_custom_view);
        emptyImage = (ImageView) findViewById(R.a.iv_empty_tps);
        emptyTextView = (TextView) findViewById(R.a.tv_empty_tps);
        loadingImage = (ImageView) findViewById(R.a.iv_loading);
        retryButton = (Button) findViewById(R.a.btn_retry);
        applyStyle();
        hideAllStates();
        bindClickListeners();
    }

    private void applyStyle() {
        // Each ViewConfig value is applied only when above zero, so an unset value keeps the
        // layout's own style.
        if (loadingImageRes > 0) loadingImage.setImageResource(loadingImageRes);
        if (tipTextColor > 0) {
            emptyTextView.setTextColor(ViewUtils.getColor(tipTextColor));
            ((TextView) findViewById(R.a.tv_error_tps)).setTextColor(ViewUtils.getColor(tipTextColor));
            ((TextView) findViewById(R.a.tv_loading)).setTextColor(ViewUtils.getColor(tipTextColor));
        }
        if (retryButtonBackground > 0) retryButton.setBackgroundResource(retryButtonBackground);
        if (retryButtonTextColor > 0) retryButton.setTextColor(ViewUtils.getColor(retryButtonTextColor));
        retryButton.setVisibility(showRetryButton ? View.VISIBLE : View.GONE);
    }

    private void bindClickListeners() {
        // With click-to-retry off no panel gets a listener, so setOnRetryClickListener has no
        // effect.
        if (!clickToRetry) return;
        retryButton.setOnClickListener(new ButtonClickListener() {
            @Override
            public void onButtonClick(View v) {
                if (retryClickListener != null) retryClickListener.onClick(v);
            }
        });
        findViewById(R.a.lly_empty).setOnClickListener(new ButtonClickListener() {
            @Override
            public void onButtonClick(View v) {
                if (retryClickListener != null) retryClickListener.onClick(v);
            }
        });
        customLayout.setOnClickListener(new ButtonClickListener() {
            @Override
            public void onButtonClick(View v) {
                if (retryClickListener != null) retryClickListener.onClick(v);
            }
        });
    }


    public void setExtraView(View extraView) {
        this.extraView = extraView;
    }

    /**
     * Each call adds another created view to the custom panel, and earlier ones stay; the creator
     * is kept so showCustom can check it was set.
     */
    public void setViewCreator(View extraView, ViewCreator viewCreator) {
        setExtraView(extraView);
        this.viewCreator = viewCreator;
        customLayout.addView(viewCreator.createView());
    }

    public void setEmptyTips(String tips) {
        emptyTips = tips;
    }

    public void setEmptyIcon(int emptyIconRes) {
        this.emptyIconRes = emptyIconRes;
    }

    /**
     * Every panel must carry RelativeLayout parameters, or the cast in alignView throws
     * ClassCastException.
     */
    public void setAlignTop(int marginTop) {
        alignView(marginTop, loadingLayout);
        alignView(marginTop, emptyLayout);
        alignView(marginTop, errorLayout);
        alignView(marginTop, customLayout);
    }

    private void alignView(int top, View view) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params.topMargin = top;
        view.setLayoutParams(params);
    }

    public void showLoading() {
        // Cancelling the queued change stops an earlier load's deferred showContent or showError
        // from replacing this new loading state.
        if (pendingTask != null) ThreadUtils.getMainHandler().removeCallbacks(pendingTask);
        pendingTask = null;
        hideAllStates();
        hideExtraView();
        setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        ((Animatable) loadingImage.getDrawable()).start();
        loadingStartTime = System.currentTimeMillis();
    }

    public void setMinLoadingTime(long minLoadingTime) {
        this.minLoadingTime = minLoadingTime;
    }

    public void showLoadingImmediately() {
        // The zero stays for all later showLoading calls until setMinLoadingTime changes it.
        minLoadingTime = 0;
        showLoading();
    }

    public void showEmpty() {
        // A code of -1 and empty tips show the default text and, with no empty icon set, no image.
        showEmptyWithTips(-1, "");
    }

    public void showEmptyWithTips(final int code, final String tips) {
        // The task re-enters this method; by the time it runs the minimum time has passed, so it
        // falls through to the drawing code.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                showEmptyWithTips(code, tips);
            }
        };
        if (postDelayedIfNeeded(task)) return;
        hideAllStates();
        hideExtraView();
        setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.VISIBLE);
        // Empty tips fall back to emptyTips, either the default string or one set with
        // setEmptyTips.
        emptyTextView.setText(StringUtils.isEmpty(tips) ? emptyTips : tips);
        // An icon from setEmptyIcon wins, then code used as a drawable resource id; otherwise,
        // e.g. code 0 or -1, the image is hidden.
        if (emptyIconRes > 0) {
            emptyImage.setImageResource(emptyIconRes);
            emptyImage.setVisibility(View.VISIBLE);
        } else if (code > 0) {
            emptyImage.setImageResource(code);
            emptyImage.setVisibility(View.VISIBLE);
        } else {
            emptyImage.setVisibility(View.GONE);
        }
    }

    public void showError() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                showError();
            }
        };

        if (postDelayedIfNeeded(task)) return;

        hideAllStates();
        hideExtraView();
        setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    public void showCustom() {
        // Checked before any deferral, so a missing creator throws at the call, not later on the
        // main thread.
        if (viewCreator == null) {
            throw new IllegalArgumentException("IViewCreator cannot be null, please check <init> method.");
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                showCustom();
            }
        };
        if (postDelayedIfNeeded(task)) return;
        hideAllStates();
        hideExtraView();
        setVisibility(View.VISIBLE);
        customLayout.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                showContent();
            }
        };
        if (postDelayedIfNeeded(task)) return;
        hideAllStates();
        // Content state hides the whole overlay and shows the extra view if one was set.
        setVisibility(View.GONE);

        if (extraView != null) extraView.setVisibility(View.VISIBLE);
    }

    /**
     * 未达到最短加载时间时延迟执行，返回是否已延迟
     */
    private boolean postDelayedIfNeeded(Runnable task) {
        // Example: with a 400 ms minimum and 150 ms since showLoading, the task is posted 250 ms
        // later and true is returned. An elapsed time of 0 ms, or of at least the minimum, lets
        // the caller act at once.
        long elapseTime = System.currentTimeMillis() - loadingStartTime;
        if (elapseTime > 0 && elapseTime < minLoadingTime) {
            // Only the newest request survives; a pending one is removed before the new task is
            // queued.
            if (pendingTask != null) ThreadUtils.getMainHandler().removeCallbacks(pendingTask);
            pendingTask = task;
            ThreadUtils.getMainHandler().postDelayed(task, minLoadingTime - elapseTime);
            return true;
        }
        return false;
    }

    public void setOnRetryClickListener(OnClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
    }

    private void hideExtraView() {
        if (extraView != null) extraView.setVisibility(GONE);
    }

    private void hideAllStates() {
        // Stops the animation so the loading drawable does not keep running while its panel is
        // hidden.
        loadingLayout.setVisibility(GONE);
        ((Animatable) loadingImage.getDrawable()).stop();
        emptyLayout.setVisibility(GONE);
        errorLayout.setVisibility(GONE);
        customLayout.setVisibility(GONE);
    }

    public void handleResult(int code, boolean empty) {
        handleResultWithIcon(code, empty, defaultEmptyIcon);
    }

    public void handleResultWithIcon(int code, boolean empty, int icon) {
        handleResultWithIconAndTips(code, empty, icon, "");
    }

    public void handleResultWithTips(int code, boolean empty, String tips) {
        handleResultWithIconAndTips(code, empty, defaultEmptyIcon, tips);
    }

    public void handleResultWithIconAndTips(int code, boolean empty, int icon, String tips) {
        // Code 0 with empty true shows the error panel. Code 0 with empty false shows the empty
        // panel, with icon passed as its code. Any other code shows content.
        if (code == 0) {
            if (empty) showError();
            else showEmptyWithTips(icon, tips);
        } else {
            showContent();
        }
    }

    /**
     * Same mapping with the custom panel in place of the empty one; showCustom throws if no
     * creator was set.
     */
    public void handleResultWithCustom(int code, boolean empty) {
        if (code == 0) {
            if (empty) showError();
            else showCustom();
        } else {
            showContent();
        }
    }

    public interface ViewCreator {
        View createView();
    }

}
