/*
 * Every callback here has an empty body, so a subclass overrides only the fragment events it cares
 * about and need not call super; events it leaves alone are simply dropped.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Fragment callbacks sent by FragmentLifecycleDispatcher, with nothing to do by default.
 */
public abstract class AppStateListener {

    public void onFragmentCreated(Fragment fragment, Bundle savedInstanceState) {
    }

    public void onFragmentResumed(Fragment fragment) {
    }

    public void onFragmentPaused(Fragment fragment) {
    }

    public void onFragmentStopped(Fragment fragment) {
    }

    public void onFragmentViewDestroyed(Fragment fragment) {
    }

    public void onFragmentHiddenChanged(Fragment fragment, boolean hidden) {
    }

    public void onFragmentDestroyed(Fragment fragment) {
    }
}
