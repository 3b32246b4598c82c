/*
 * Relays fragment lifecycle steps to every registered AppStateListener through one shared
 * instance: each dispatch method calls one listener method on all listeners in the order they were
 * added, and an exception from a listener skips the ones after it and reaches the fragment.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends the steps of every BasicFragment to the listeners added through BaseApp.addCallback.
 * BasicFragment names the steps differently; the comments give the step each call comes from.
 */
public class FragmentLifecycleDispatcher {
    private static final FragmentLifecycleDispatcher INSTANCE = new FragmentLifecycleDispatcher();
    /**
     * Static and copy-on-write: each loop walks a snapshot, so a listener may add or remove
     * listeners inside a callback without breaking the loop, and the change takes effect from the
     * next dispatch.
     */
    private static final List<AppStateListener> listeners = new CopyOnWriteArrayList<>();

    public static FragmentLifecycleDispatcher getInstance() {
        return INSTANCE;
    }

    public static void addListener(AppStateListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(AppStateListener listener) {
        // Removes one occurrence only; a listener added twice is also called twice per step until
        // it is removed twice.
        listeners.remove(listener);
    }

    public void dispatchCreated(Fragment fragment, Bundle savedInstanceState) {
        for (AppStateListener listener : listeners) listener.onFragmentCreated(fragment, savedInstanceState);
    }

    /** from onResume */
    public void dispatchAttached(Fragment fragment) {
        for (AppStateListener listener : listeners) listener.onFragmentResumed(fragment);
    }

    /** from onPause */
    public void dispatchDetached(Fragment fragment) {
        for (AppStateListener listener : listeners) listener.onFragmentPaused(fragment);
    }

    /** from onStop */
    public void dispatchResumed(Fragment fragment) {
        for (AppStateListener listener : listeners) listener.onFragmentStopped(fragment);
    }

    /** from onDestroyView */
    public void dispatchPaused(Fragment fragment) {
        for (AppStateListener listener : listeners) listener.onFragmentViewDestroyed(fragment);
    }

    public void dispatchVisibilityChanged(Fragment fragment, boolean hidden) {
        for (AppStateListener listener : listeners) listener.onFragmentHiddenChanged(fragment, hidden);
    }

    public void dispatchDestroyed(Fragment fragment) {
        for (AppStateListener listener : listeners) listener.onFragmentDestroyed(fragment);
    }
}
