/*
 * Handles soft keyboards in two ways. On the static side, KeyboardLayoutListener compares root and
 * view heights on each layout and posts EventBus ValueChangeEvents when the keyboard appears
 * (after a 200 ms settle) or hides. Keyboard heights are cached per default input method in a
 * static map and in CacheDirProvider, and postKeyboardCheck, DelayedLayoutTask,
 * checkKeyboardHeight, KeyboardHeightTask and handleKeyboardEvent chain together to store a larger
 * navigation-bar-derived height. On the instance side, handleTranslucentBar registers
 * GlobalLayoutDispatcher, and adjustLayout resizes the activity's content child to the visible
 * frame and notifies a KeyboardVisibilityCallback. handleTranslucentBar must run first, since
 * adjustLayout uses the contentView and layoutParams it sets.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.IdRes;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.braviro.commons.BaseApp;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 键盘计高助手
 *
 */
public class KeyboardHeightHelper {
    private Activity activity;
    private int statusHeightBelowKitkat;
    /**
     * Added to every visible frame height and subtracted twice from the root height in
     * adjustLayout.
     */
    private int offset = 0;
    private boolean enabled = true;

    /**
     * Static map from input method description to keyboard height, shared by all helpers, with
     * initial capacity taken from the installed input method count.
     */
    private static HashMap<String, Integer> keyboardHeightCache = new HashMap<>(DeviceUtils.getInputMethodList().size());

    public KeyboardHeightHelper(Activity activity, int offset, int statusHeightBelowKitkat) {
        this.activity = activity;
        this.offset = offset;

        this.statusHeightBelowKitkat = statusHeightBelowKitkat;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 监听键盘事件
     */
    public static class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final String from;
        private final View view;
        /**
         * Becomes true only once the delayed shown task has run, so a hidden event is posted only
         * after a shown event.
         */
        private boolean keyboardShown;
        private Runnable pendingRunnable;

        public KeyboardLayoutListener(String from, View rootView) {
            this.from = from;
            view = rootView;
        }

        /**
         * Clears the flag so the next hide posts no event; the next show still posts.
         */
        public void resetState() {
            this.keyboardShown = false;
        }

        @Override
        public void onGlobalLayout() {
            // How much shorter the watched view is than its root. For example, root 1920 and view
            // 1100 give 820, which is above 100, so a shown task is scheduled.
            int diff = view.getRootView().getHeight() - view.getHeight();

            final int keyboardCodeHeight = 100;

            if (diff > keyboardCodeHeight) { // if more than 100 pixels，its probably a keyboard...
                if (pendingRunnable != null) {
                    ThreadUtils.getMainHandler().removeCallbacks(pendingRunnable);
                }

                // Each large-difference layout cancels the pending task and reposts it, so the
                // shown event fires only after layouts settle for 200 ms. Repeated large layouts
                // while already shown post the shown event again.
                pendingRunnable = KeyboardShownTask.create(this, diff);

                ThreadUtils.getMainHandler().postDelayed(pendingRunnable, 200);

            } else {
                // A small difference cancels a pending shown task, so a keyboard that hides within
                // 200 ms produces no event at all.
                if (pendingRunnable != null) {
                    ThreadUtils.getMainHandler().removeCallbacks(pendingRunnable);
                    pendingRunnable = null;
                }
                if (keyboardShown) {
                    keyboardShown = false;

                    EventBus.post(new ValueChangeEvent(from, false));
                }
            }
        }

        final void onKeyboardShown(int diff) {
            keyboardShown = true;
            Logger.logDebug("keyBoardShown at here:%s, diff:%s, from:%s", keyboardShown, diff, from);

            EventBus.post(new ValueChangeEvent(from, true));
        }
    }

    /**
     * 添加头部视图监听
     */
    public static KeyboardLayoutListener attachListener(Activity activity, @IdRes int id) {
        // The event source string is the activity's class name. The listener stays registered on
        // the view, and the caller keeps it for resetState.
        final View view = activity.findViewById(id);
        final String key = activity.getClass().getName();

        KeyboardLayoutListener listener = new KeyboardLayoutListener(key, view);

        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);

        return listener;
    }

    //========================================================
    // 键盘高度处理
    //========================================================

    private static void saveKeyboardHeight(String inputMethod, int keyboardHeight) {

        // Blank method names and non-positive heights are ignored. Otherwise both memory and
        // CacheDirProvider are updated under "core_keyboard_height" plus the method name.
        if (StringUtils.isBlank(inputMethod) || keyboardHeight <= 0) {
            return;
        }

        Logger.logDebug(" saveCommonKeyboardHeight, inputMethod:%s, keyboardHeight:%s", inputMethod, keyboardHeight);

        keyboardHeightCache.put(inputMethod, keyboardHeight);
        CacheDirProvider.putInt("core_keyboard_height" + inputMethod, keyboardHeight);
    }

    public static int getKeyboardHeight() {

        // gets keyboard height
        int keyboardHeight = getCachedKeyboardHeight();

        if (keyboardHeight <= 0) {
            // With nothing cached it falls back to 43% of screen height, so a 2000 px screen gives
            // 860.
            keyboardHeight = (int) (DeviceUtils.getScreenHeight(BaseApp.me()) * 0.43f);
        }

        return keyboardHeight;
    }

    /**
     * Checks memory first, then CacheDirProvider, and copies a positive stored value into memory.
     * Returns 0 when neither holds a positive height.
     */
    private static int getCachedKeyboardHeight() {

        String defaultInputMethod = DeviceUtils.getDefaultInputMethodDescription();
        // From Memory
        Integer cachedHeight = keyboardHeightCache.get(defaultInputMethod);
        Logger.logDebug("getCommonKeyboardHeight, inputMethod:%s, mem-cache:%s", defaultInputMethod, cachedHeight);

        int keyboardHeight;
        if (NullSafe.toInt(cachedHeight) > 0) {
            keyboardHeight = cachedHeight;
        } else {
            keyboardHeight = CacheDirProvider.getInt("core_keyboard_height" + defaultInputMethod, 0);
            Logger.logDebug("getCommonKeyboardHeight, inputMethod:%s, db-cache:%s", defaultInputMethod, keyboardHeight);

            if (keyboardHeight <= 0) {
                keyboardHeight = 0;
            } else {
                keyboardHeightCache.put(defaultInputMethod, keyboardHeight);
            }
        }

        return keyboardHeight;
    }

    public static void postKeyboardCheck(NavigationBarHeight callback, Activity activity) {
        int keyboardHeight = getCachedKeyboardHeight();

        // A known height is checked after 200 ms, otherwise after 1000 ms.
        int delayTime = keyboardHeight > 0 ? 200 : 1000;

        WeakReference<Activity> ref = new WeakReference<>(activity);
        ThreadUtils.getMainHandler().postDelayed(DelayedLayoutTask.create(ref, callback, keyboardHeight), delayTime);
    }

    /**
     * Does nothing if the activity was collected or the callback reports a non-positive navigation
     * bar height. Otherwise, when the passed cached height is below that value, it stores the
     * navigation bar height on an IO thread. For example, cached 0 with nHeight 126 saves 126,
     * while cached 800 saves nothing.
     */
    static void checkKeyboardHeight(WeakReference<Activity> activity, NavigationBarHeight callback, int height) {
        if (activity.get() == null) {
            return;
        }

        int nHeight = callback.getNavigationBarHeight(activity.get());
        Logger.logDebug("handleKeyboardEvent detected nHeight:%s", nHeight);

        if (nHeight <= 0) {
            return;
        }

        int savedKeyboardHeight = height;
        // 计算键盘高度有误
        if (savedKeyboardHeight < nHeight) {
            RxThreadUtils.runOnIO(KeyboardHeightTask.create(nHeight));
        }
    }

    /**
     * Keyed by the default input method as read at save time on the IO thread.
     */
    static void handleKeyboardEvent(int keyboardHeight) {
        String defaultInputMethod = DeviceUtils.getDefaultInputMethodDescription();
        Logger.logDebug("handleKeyboardEvent keyboardHeight:%s, input method:%s", keyboardHeight, defaultInputMethod);
        saveKeyboardHeight(defaultInputMethod, keyboardHeight);
    }

    //========================================================
    // 处理整个HEADER
    //========================================================
    private FrameLayout.LayoutParams layoutParams;
    // The view that is resized when a soft keyboard appears
    private View contentView = null;
    // Last measured visible frame height
    private int lastHeight;

    /**
     * @return the KeyBoardHelper
     */
    public KeyboardHeightHelper handleTranslucentBar() {
        // Takes the first child of android.R.id.content, listens to its layouts and keeps its
        // FrameLayout params for resizing. Returns this so setCallback can be chained.
        Logger.logDebug("handleTranslucentBar, mStatusHeightBelowKitkat:%s", statusHeightBelowKitkat);
        final FrameLayout viewGroup = (FrameLayout) this.activity.findViewById(android.R.id.content);
        contentView = viewGroup.getChildAt(0);

        // Take the contentView View that is not mucked with by the
        // OS and resize it when the keyboard appears / disappears.
        // A change in contentView's size is consider a change in the size of
        // the
        // applications visible (available) desktop region.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(GlobalLayoutDispatcher.create(this));
        layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        return this;
    }

    final void onLayoutChanged() {
        adjustLayout();
    }

    private void adjustLayout() {
        int currentHeight = getVisibleFrameHeight();

        // Reacts only when the visible frame height changed. lastHeight starts at 0, so the first
        // layout always runs.
        if (currentHeight != lastHeight) {

            int usableHeightSansKeyboard = (contentView.getRootView().getHeight() - offset * 2);
            int heightDifference = usableHeightSansKeyboard - currentHeight;
            // Example with root 2000 and offset 0, giving usable height 2000: a frame of 1200
            // gives a difference of 800, above 500, so the height becomes 1200 and visible is
            // true. A frame of 1950 gives 50, so the height resets to screen height minus
            // statusHeightBelowKitkat and visible is false.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                layoutParams.height = currentHeight;
                notifyCallback(true);
            } else {
                // keyboard probably just became hidden
                layoutParams.height = DeviceUtils.getScreenHeight((Context) this.activity) - statusHeightBelowKitkat;
                notifyCallback(false);
            }

            contentView.requestLayout();
            // Updated after requestLayout, so the follow-up layout pass with the same frame height
            // is ignored.
            lastHeight = currentHeight;
        }
    }

    private void notifyCallback(boolean state) {
        if (callback != null) {
            callback.onVisibilityChanged(state);
        }
    }

    private int getVisibleFrameHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top) + offset;
    }

    // for callback
    public interface KeyboardVisibilityCallback {
        void onVisibilityChanged(boolean visible);
    }

    /**
     * Optional; with none set, resizing still happens but nothing is notified.
     */
    private KeyboardVisibilityCallback callback;

    public void setCallback(KeyboardVisibilityCallback callback) {
        this.callback = callback;
    }
}
