package unnamed;

import android.app.Activity;

import com.braviro.common.autoapi.AutoFinder;
import com.braviro.commons.BaseApp;

import rx.Observable;

/**
 * Runs the steps of a screen for SimpleActivity and SimpleFragmentActivity: the step before the
 * layout (setupToolbar), the layout, injection, the activity stack and the event bus, then
 * initAdapter, loadData and releaseResources, in that order.
 */
public class ActivityDelegate {
    private final Activity activity;
    private final ContentHost host;
    private final PageLifecycle page;
    private final LifecycleManager lifecycle = new LifecycleManager();

    public ActivityDelegate(Activity activity, ContentHost host, PageLifecycle page) {
        this.activity = activity;
        this.host = host;
        this.page = page;
    }

    public void onCreate() {
        // in release builds a failing init is logged instead of crashing
        if (BaseApp.isDebug) {
            init();
        } else {
            try {
                init();
            } catch (Throwable t) {
                Logger.logError(t, "failed to init activity:" + activity.getClass().getName() + ", t:" + t);
            }
        }
    }

    private void init() {
        lifecycle.init();
        page.setupToolbar();
        int layoutId = host.getLayoutId();
        if (layoutId <= 0) {
            layoutId = AutoFinder.getLayoutResId(activity);
        }
        if (layoutId > 0) {
            host.setContentLayout(layoutId);
        }
        AutoFinder.inject(activity);
        ActivityStack.push(activity);
        try {
            EventBus.register(activity);
        } catch (IllegalArgumentException e) {
            Logger.logDebug("this instance maybe registered, %s", activity);
        }
        page.initAdapter();
        page.loadData();
        page.releaseResources();
        lifecycle.onInit();
    }

    /**
     * The layout's back button, if it has one, closes the screen.
     */
    public void onSetContentView() {
        CloseOnClickUtils.bindFinishOnClick(activity, activity.findViewById(R.id.action_back));
    }

    public void onPause() {
        lifecycle.onPause();
    }

    public void onDestroy() {
        AutoFinder.destroy(activity);
        EventBus.unregister(activity);
        ActivityStack.remove(activity);
        lifecycle.onDestroy();
    }

    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return lifecycle.bindLifecycle();
    }
}
