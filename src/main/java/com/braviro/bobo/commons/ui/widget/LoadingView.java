/*
 * Overlay with loading, empty, empty-with-image, error and custom layouts, of which at most one
 * shows at a time. While any of them shows, the optional sibling content view is hidden;
 * showContent hides the overlay and restores the sibling. showLoading records the time, and the
 * later state calls wait through delayIfTooFast until 500 ms have passed, so the spinner never
 * flashes briefly. Taps on the retry button and on the empty and custom areas all go to the
 * listener from setOnRetryClickListener.
 */
package com.braviro.bobo.commons.ui.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.bobo.commons.R;

import unnamed.Logger;
import unnamed.MainHandler;
import unnamed.SafeClickListener;
import unnamed.StringUtils;

public class LoadingView extends FrameLayout {

    private View loadingLayout;
    private View emptyLayout;
    private View emptyImageLayout;
    private View errorLayout;
    private LinearLayout customContainer;

    private ImageView loadingImage;

    /**
     * 和LoadingView同级别的视图，将在显示错误、加载中、无数据的时候被隐藏
     */
    private View siblingView;
    /**
     * Milliseconds of the last showLoading; it stays 0 until then, so the elapsed time is huge and
     * nothing is delayed.
     */
    private long lastShowTime;
    /**
     * Holds only the most recent delayed runnable, so showLoading can remove just that one.
     */
    private Runnable pendingTask;
    private View.OnClickListener retryClickListener;

    private CustomViewProvider customProvider;

    private TextView emptyText;
    private TextView emptyImageText;

    public LoadingView(Context context) {
        super(context);
        init(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // A layout that sets no id leaves NO_ID, which is -1, so the view gets a fixed id.
        if (getId() <= 0) {
            setId(R.b.loading_view);
        }
        // In the layout editor nothing is inflated and every view field stays null.
        if (isInEditMode()) {
            return;
        }
        LayoutInflater.from(context).inflate(
                R.c.view_loading_inner, this);
        loadingLayout = findViewById(R.b.lly_loading);
        emptyLayout = findViewById(R.b.lly_empty);
        emptyText = (TextView) findViewById(R.b.tv_empty_tps);
        emptyImageLayout = findViewById(R.b.lly_empty_img);
        errorLayout = findViewById(R.b.lly_error);
        customContainer = (LinearLayout) findViewById(R.b.lly_custom_view);
        emptyImageText = (TextView) findViewById(R.b.tv_empty_img_tps);

        loadingImage = (ImageView) findViewById(R.b.iv_loading);

        // hideAllStates casts the spinner's drawable to Animatable, so the inflated iv_loading
        // must hold an animatable drawable.
        hideAllStates();
        // The listener reads retryClickListener at the moment of the click, so a listener set
        // after init still takes effect.
        SafeClickListener clickListener = new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (retryClickListener != null) {
                    retryClickListener.onClick(v);
                }
            }
        };
        findViewById(R.b.btn_retry).setOnClickListener(clickListener);
        emptyLayout.setOnClickListener(clickListener);
        emptyImageLayout.setOnClickListener(clickListener);
        customContainer.setOnClickListener(clickListener);
    }

    public void setSiblingView(View siblingView) {
        this.siblingView = siblingView;
    }

    /**
     * Each call adds the provider's view to the container and nothing here removes earlier ones;
     * unlike the other show methods, it neither waits through delayIfTooFast nor cancels
     * pendingTask.
     */
    public void showCustomView(View siblingView, CustomViewProvider customViewProvider) {
        setSiblingView(siblingView);
        this.customProvider = customViewProvider;
        customContainer.addView(customViewProvider.getView());
        hideAllStates();
        hideSiblingView();
        setVisibility(View.VISIBLE);
        customContainer.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        // Cancelling the delayed state stops it from replacing the spinner when it fires.
        if (pendingTask != null) MainHandler.get().removeCallbacks(pendingTask);
        pendingTask = null;
        hideAllStates();
        hideSiblingView();
        setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        ((Animatable) loadingImage.getDrawable()).start();
        lastShowTime = System.currentTimeMillis();
    }

    public void showEmpty() {
        showEmpty("");
    }

    public void showEmpty(final String text) {
        // The reposted runnable calls this same method, which checks the time again; text is
        // captured so the delayed call shows the same message.
        if (!delayIfTooFast(new Runnable() {
            @Override
            public void run() {
                LoadingView.this.showEmpty(text);
            }
        })) {
            hideAllStates();
            hideSiblingView();
            setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.VISIBLE);
            // An empty text keeps the message set earlier or by the layout.
            if (StringUtils.isNotEmpty(text)){
                emptyText.setText(text);
            }
        }
    }

    /**
     * 显示空数据页面
     *
     * @param text 空页面说明文字
     */
    public void showEmptyImage(final String text) {
        if (!delayIfTooFast(new Runnable() {
            @Override
            public void run() {
                LoadingView.this.showEmptyImage(text);
            }
        })) {
            hideAllStates();
            hideSiblingView();
            setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(text)){
                emptyImageText.setText(text);
            }
            emptyImageLayout.setVisibility(View.VISIBLE);
        }
    }

    public void showError() {
        if (!delayIfTooFast(new Runnable() {
            @Override
            public void run() {
                LoadingView.this.showError();
            }
        })) {
            hideAllStates();
            hideSiblingView();
            setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    public void showContent() {
        if (!delayIfTooFast(new Runnable() {
            @Override
            public void run() {
                LoadingView.this.showContent();
            }
        })) {

            // If no sibling is set, only this overlay disappears.
            hideAllStates();
            setVisibility(View.GONE);
            if (siblingView != null) {
                siblingView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Posts the runnable for later if the loading state was shown less than 500 ms ago.
     *
     * @param runnable the Runnable.
     * @return true if the runnable was posted for later.
     */
    private boolean delayIfTooFast(Runnable runnable) {
        // Example: showLoading at 1000 ms and showError at 1200 ms gives an elapsed time of 200,
        // so the call is posted with a delay of 300; at 1500 the elapsed time is 500, which is not
        // under 500, so the error shows. An elapsed time of exactly 0 is not delayed.
        long elapsed = System.currentTimeMillis() - lastShowTime;
        if (elapsed > 0 && elapsed < 500) {
            pendingTask = runnable;
            MainHandler.get().postDelayed(runnable, 500 - elapsed);
            return true;
        }
        return false;
    }

    public void setOnRetryClickListener(OnClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
    }

    private void hideSiblingView() {
        if (siblingView != null) {
            siblingView.setVisibility(View.GONE);
        }
    }

    /**
     * The sibling view is left alone; each caller hides or shows it itself.
     */
    private void hideAllStates() {
        loadingLayout.setVisibility(View.GONE);
        ((Animatable) loadingImage.getDrawable()).stop();
        emptyLayout.setVisibility(View.GONE);
        emptyImageLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        customContainer.setVisibility(View.GONE);
    }

    public void handleResult(int itemCount, boolean isError) {
        handleResult(itemCount, isError, "");
    }

    public void handleResult(int itemCount, boolean isError, String tips) {
        Logger.debug("call handleDefault(): itemCount = [%s], isError = [%s]", itemCount, isError);
        // Example: (0, true) shows the error, (0, false, tips) shows the empty page, and any other
        // count, negative ones included, shows the content.
        if (itemCount == 0) {
            if (isError) {
                showError();
            } else {
                showEmpty(tips);
            }
        } else {
            showContent();
        }
    }

    /**
     * 显示图片和/或者文字的空数据提示
     */
    public void handleEmptyImageResult(int itemCount, boolean isError, String tips) {
        // Same branching as handleResult, but the empty case uses the image layout.
        Logger.debug("call handleDefault(): itemCount = [%s], isError = [%s]", itemCount, isError);
        if (itemCount == 0) {
            if (isError) {
                showError();
            } else {
                showEmptyImage(tips);
            }
        } else {
            showContent();
        }
    }

    public interface CustomViewProvider {
        public View getView();
    }
}
