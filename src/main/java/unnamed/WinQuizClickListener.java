/*
 * Forwards each click on the view it is set on to WinQuizFragment.onRetryClick, passing the
 * fragment captured by create.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.win.WinQuizFragment;

public final class WinQuizClickListener implements android.view.View.OnClickListener {
    private final WinQuizFragment fragment;

    private WinQuizClickListener(WinQuizFragment fragment) {
        this.fragment = fragment;
    }

    public static android.view.View.OnClickListener create(WinQuizFragment fragment) {
        return new WinQuizClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        WinQuizFragment.onRetryClick(this.fragment, view);
    }
}
