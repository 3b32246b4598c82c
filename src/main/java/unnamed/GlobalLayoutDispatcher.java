/*
 * Global-layout listener that KeyboardHeightHelper.handleTranslucentBar registers on the content
 * view. Each layout pass calls the helper's onLayoutChanged, which resizes the content when the
 * visible frame height has changed.
 */
package unnamed;

import android.view.ViewTreeObserver;

final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    private final KeyboardHeightHelper keyboardHelper;

    private GlobalLayoutDispatcher(KeyboardHeightHelper keyboardHelper) {
        this.keyboardHelper = keyboardHelper;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener create(KeyboardHeightHelper keyboardHelper) {
        return new GlobalLayoutDispatcher(keyboardHelper);
    }

    @Override
    public void onGlobalLayout() {
        keyboardHelper.onLayoutChanged();
    }
}
