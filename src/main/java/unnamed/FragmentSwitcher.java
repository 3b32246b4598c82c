/*
 * Shows one fragment at a time in a container and keeps one instance per fragment class, so
 * switching back reuses it. switchTo looks up or creates the fragment and merges the arguments
 * into it. It then hides the current fragment and shows, attaches or adds the target in one
 * transaction. The host supplies the fragment manager and the context used for default
 * instantiation.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

public class FragmentSwitcher {
    private Fragment currentFragment;

    private FragmentHost host;
    /**
     * Cache keyed by class. Entries are never removed here, so each class is instantiated at most
     * once per switcher.
     */
    private Map<Class<? extends Fragment>, Fragment> fragments = new HashMap<>();

    public FragmentSwitcher(FragmentHost host) {
        this.host = host;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public <T extends Fragment> T getFragment(Class<T> cls) {
        return (T) fragments.get(cls);
    }

    /**
     * The default factory uses Fragment.instantiate with the host's context, which sets args as
     * the new fragment's arguments.
     */
    public void switchTo(int container, Class<? extends Fragment> fragmentClass, Bundle args) {
        switchTo(container, fragmentClass, args, new FragmentFactory() {
            @Override
            public Fragment instantiate(Class<? extends Fragment> cls, Bundle args) {
                return Fragment.instantiate(host.getContext(), cls.getName(), args);
            }
        });
    }

    public void switchTo(int container, Class<? extends Fragment> fragmentClass, Bundle args, FragmentFactory factory) {
        if (args == null) {
            args = new Bundle();
        }

        Fragment fragment;
        // If instantiation fails, the error is printed and the switch is abandoned, leaving the
        // current fragment unchanged and nothing cached.
        if (fragments.containsKey(fragmentClass)) {
            fragment = fragments.get(fragmentClass);
        } else {
            try {
                fragment = factory.instantiate(fragmentClass, args);
                fragments.put(fragmentClass, fragment);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }

        // New values overwrite same-named keys in the existing arguments. A fragment whose factory
        // left it without arguments receives none of them.
        if (fragment.getArguments() != null) {
            fragment.getArguments().putAll(args);
        }

        // Switching to the class already shown only merges the arguments; no transaction runs.
        if (currentFragment != null && currentFragment.getClass().equals(fragment.getClass())) {
            return;
        }

        FragmentTransaction transaction = host.getFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
            Logger.logInfo("hide " + currentFragment);
        }
        if (fragment.isAdded()) {
            if (fragment.isDetached()) {
                transaction.attach(fragment);
            } else {
                transaction.show(fragment);
            }
        } else {
            transaction.add(container, fragment);
        }
        // currentFragment is updated at once, even though the commit runs asynchronously and state
        // loss is allowed.
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    public interface FragmentHost {
        FragmentManager getFragmentManager();

        Context getContext();
    }


    public interface FragmentFactory {
        Fragment instantiate(Class<? extends Fragment> cls, Bundle args);
    }
}
