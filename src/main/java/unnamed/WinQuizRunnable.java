/*
 * On run, calls WinQuizFragment$1.refresh with the instance captured by create, which is the only
 * way to build one.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.win.WinQuizFragment$1;

public final class WinQuizRunnable implements Runnable {
    private final WinQuizFragment$1 fragment;

    private WinQuizRunnable(WinQuizFragment$1 fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(WinQuizFragment$1 fragment) {
        return new WinQuizRunnable(fragment);
    }

    @Override
    public void run() {
        WinQuizFragment$1.refresh(this.fragment);
    }
}
