/*
 * Footer view for four paging states. Its loading, end and error views are inflated from ViewStubs
 * only the first time each is needed. applyState hides the views of the other states and shows the
 * one for the new state. Loading starts the progress drawable's animation and TheEnd stops it. The
 * current state is stored in state and returned by getState.
 */
package com.braviro.bobo.commons.ui.widget.paging;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.braviro.bobo.commons.R;

import unnamed.SafeClickListener;

public class LoadingFooter extends RelativeLayout {

    public enum FooterState {
        Normal, TheEnd, Loading, Error
    }

    protected FooterState state = FooterState.Normal;
    private View loadingView, errorView, endView;
    private ImageView loadingProgress;

    public LoadingFooter(Context context) {
        this(context, null);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context) {
        inflate(context, R.c.common_list_footer, this);
        setOnClickListener(null);
        // state already starts as Normal and applyState returns on an unchanged state, so this
        // call does nothing and no stub is inflated yet.
        applyState(FooterState.Normal, true);
    }

    public FooterState getState() {
        return state;
    }

    public void setState(FooterState state) {
        applyState(state, true);
    }

    public void applyState(FooterState state, boolean animate) {
        // Repeating the current state is ignored, even when the animate flag differs.
        if (this.state == state) {
            return;
        }
        this.state = state;
        switch (state) {
            case Normal:
                setOnClickListener(null);
                if (loadingView != null) {
                    loadingView.setVisibility(GONE);
                }
                if (endView != null) {
                    endView.setVisibility(GONE);
                }
                if (errorView != null) {
                    errorView.setVisibility(GONE);
                }
                break;
            case Loading:
                setOnClickListener(null);
                if (endView != null) {
                    endView.setVisibility(GONE);
                }
                if (errorView != null) {
                    errorView.setVisibility(GONE);
                }
                if (loadingView == null) {
                    // Keeping the inflated view in loadingView makes sure the stub is inflated
                    // only once.
                    loadingView = ((ViewStub) findViewById(R.b.loading_view)).inflate();
                    loadingProgress = (ImageView) loadingView.findViewById(R.b.loading_progress);
                } else {
                    loadingView.setVisibility(VISIBLE);
                }
                // With animate false the view is inflated or kept but left GONE, which overrides
                // the line above; the progress image is still set visible and animating.
                loadingView.setVisibility(animate ? VISIBLE : GONE);
                loadingProgress.setVisibility(View.VISIBLE);
                ((Animatable) loadingProgress.getDrawable()).start();
                break;
            case TheEnd:
                setOnClickListener(null);
                if (loadingView != null) {
                    loadingView.setVisibility(GONE);
                }
                // loadingProgress stays null until Loading has been shown once.
                if (loadingProgress!= null){
                    ((Animatable) loadingProgress.getDrawable()).stop();
                }
                if (errorView != null) {
                    errorView.setVisibility(GONE);
                }
                if (endView == null) {
                    endView = ((ViewStub) findViewById(R.b.end_view)).inflate();
                } else {
                    endView.setVisibility(VISIBLE);
                }
                endView.setVisibility(animate ? VISIBLE : GONE);
                break;
            case Error:
                // Unlike the other states, Error keeps whatever click listener the footer has and
                // does not stop the progress animation.
                if (loadingView != null) {
                    loadingView.setVisibility(GONE);
                }
                if (endView != null) {
                    endView.setVisibility(GONE);
                }
                if (errorView == null) {
                    errorView = ((ViewStub) findViewById(R.b.error_view)).inflate();
                } else {
                    errorView.setVisibility(VISIBLE);
                }
                errorView.setVisibility(animate ? VISIBLE : GONE);
                break;
        }
    }

    public void setOnErrorClickListener(View.OnClickListener listener) {
        // Inflates the error stub early when needed, so the listener can be attached before Error
        // is ever shown; applyState then reuses errorView. listener must not be null, as it is
        // called on every click.
        if (errorView == null) {
            errorView = ((ViewStub) findViewById(R.b.error_view)).inflate();
        }
        errorView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                listener.onClick(v);
            }
        });
    }
}
