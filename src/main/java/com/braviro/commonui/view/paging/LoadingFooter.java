/*
 * Footer row for a paging list that shows one of four states by toggling lazily inflated stub
 * views: nothing for Normal, an animated progress image for Loading, an end message for TheEnd and
 * an error view for Error. setState schedules the switch on the main handler and cancels any
 * switch still pending; TheEnd is posted 500 ms late and the other states with no delay.
 * updateState does the real work and ignores a request for the current state. The layout comes
 * from FooterConfig.layoutRes when that value is positive, otherwise from the library default, and
 * it must contain stubs with the ids used here.
 */
package com.braviro.commonui.view.paging;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braviro.commonui.R;

import unnamed.ButtonClickListener;
import unnamed.FooterConfig;
import unnamed.LoadMoreTips;
import unnamed.ThreadUtils;
import unnamed.ViewUtils;

public class LoadingFooter extends RelativeLayout {

    /**
     * Starts at Normal, so the updateState(Normal) call in initView returns at once and every stub
     * stays uninflated.
     */
    protected FooterState state = FooterState.Normal;

    private View loadingView;
    private ImageView loadingProgress;
    private View errorView;
    private View endView;

    /**
     * Being static, this is read once when the class is initialised; changes to
     * FooterConfig.layoutRes after that point have no effect.
     */
    private static final int layoutResId = FooterConfig.layoutRes > 0 ? FooterConfig.layoutRes : R.c.common_list_footer;
    private LoadMoreTips loadMoreTips;
    /**
     * Holds the last runnable posted by setState, so that a newer request can cancel it.
     */
    private Runnable pendingStateChange;


    public LoadingFooter(Context context) {
        this(context, null);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void initView(Context context) {
        inflate(context, layoutResId, this);
        setOnClickListener(null);
        updateState(FooterState.Normal, true);
    }

    public void setLoadMoreTips(LoadMoreTips loadMoreTips) {
        this.loadMoreTips = loadMoreTips;
    }

    public FooterState getState() {
        return state;
    }

    public void setState(final FooterState state) {
        // Only the newest request takes effect. For example, TheEnd followed by Loading within 500
        // ms ends as Loading, because the TheEnd runnable is removed before it runs.
        if (pendingStateChange != null) {
            ThreadUtils.getMainHandler().removeCallbacks(pendingStateChange);
        }

        pendingStateChange = new Runnable() {
            @Override
            public void run() {
                updateState(state, true);
            }
        };
        ThreadUtils.getMainHandler().postDelayed(pendingStateChange, state == FooterState.TheEnd ? 500 : 0);
    }

    public void updateState(final FooterState status, boolean visible) {
        // Repeating the current state returns before any view work, so requesting Loading again
        // neither restarts the animation nor shows a view that was hidden.
        if (this.state == status) {
            return;
        }
        this.state = status;
        switch (status) {
            case Normal:
                setOnClickListener(null);
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }

                if (endView != null) {
                    endView.setVisibility(View.GONE);
                }

                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }

                break;
            case Loading:
                setOnClickListener(null);
                if (endView != null) {
                    endView.setVisibility(View.GONE);
                }

                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }

                if (loadingView == null) {
                    // ViewStub.inflate replaces the stub in the hierarchy, so the first Loading
                    // inflates it and later visits reuse loadingView instead of looking the stub
                    // up again.
                    loadingView = ((ViewStub) findViewById(R.b.loading_view)).inflate();
                    loadingProgress = (ImageView) loadingView.findViewById(R.b.loading_progress);
                } else {
                    loadingView.setVisibility(View.VISIBLE);
                }

                // When visible is false the state is still recorded and the view inflated, but it
                // stays gone.
                loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);

                // The image's drawable must implement Animatable, or the cast on the next line
                // throws ClassCastException.
                loadingProgress.setVisibility(View.VISIBLE);
                ((Animatable) loadingProgress.getDrawable()).start();
                break;
            case TheEnd:
                setOnClickListener(null);
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                if (loadingProgress != null) {
                    ((Animatable) loadingProgress.getDrawable()).stop();
                }

                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }

                if (endView == null) {
                    endView = ((ViewStub) findViewById(R.b.end_view)).inflate();
                    TextView textView = (TextView) endView.findViewById(R.b.loading_text);
                    // The end text is set only at first inflation, so loadMoreTips must be set
                    // before the first TheEnd; a later setLoadMoreTips does not change text
                    // already shown.
                    ViewUtils.setText(textView, loadMoreTips.text);
                } else {
                    endView.setVisibility(View.VISIBLE);
                }

                endView.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
            case Error:
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }

                if (loadingProgress != null) {
                    ((Animatable) loadingProgress.getDrawable()).stop();
                }

                if (endView != null) {
                    endView.setVisibility(View.GONE);
                }

                if (errorView == null) {
                    errorView = ((ViewStub) findViewById(R.b.error_view)).inflate();
                } else {
                    errorView.setVisibility(View.VISIBLE);
                }

                errorView.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * Inflates the error stub early if needed, so the listener can be attached before Error is
     * ever shown; the Error branch of updateState then reuses the same view.
     */
    public void setOnErrorClickListener(final View.OnClickListener listener) {
        if (errorView == null) {
            errorView = ((ViewStub) findViewById(R.b.error_view)).inflate();
        }
        errorView.setOnClickListener(new ButtonClickListener() {
            @Override
            public void onButtonClick(View v) {
                listener.onClick(v);
            }
        });
    }

    public enum FooterState {
        Normal,
        TheEnd,
        Loading,
        Error
    }
}
