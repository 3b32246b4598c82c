/*
 * Runs a fragment's lazyLoad only once its views are prepared and it is visible, whichever happens
 * second, and passes whether a load already happened. Each later return to visibility while
 * prepared loads again, with true.
 */
package unnamed;

public class LazyLoadHelper {
    private boolean loaded;
    private boolean prepared;
    private boolean visible;

    private LazyFragment host;

    public LazyLoadHelper(LazyFragment host) {
        this.host = host;
    }

    public void onPrepare() {
        prepared = true;
        // Covers visibility reported before preparation: for example, a visible hint followed by
        // onPrepare calls lazyLoad(false) and then sets loaded.
        if (visible && prepared & host.getUserVisibleHint()) {
            host.lazyLoad(loaded);
            loaded = true;
        }
    }

    public void onVisibilityChanged() {
        if (host.getUserVisibleHint()) {
            visible = true;
            if (prepared) {
                host.lazyLoad(loaded);
                loaded = true;
            }
        } else {
            visible = false;
            // A fragment hidden before preparation gets no onInvisible call.
            if (prepared) {
                host.onInvisible(loaded);
            }
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isPrepared() {
        return prepared;
    }
}
