/*
 * Injects views and arguments into activities, fragments and views through per-class finder
 * objects. Each finder is named after its target class with a "$$Finder" suffix and is loaded by
 * reflection on first use. Each entry point picks the provider for its target kind and hands the
 * finder the target, the object to search for views, and that provider. Finders are cached by
 * class name in a static map, and destroy detaches and unsubscribes through the same finder. A
 * target with no finder is skipped silently. Any exception from a finder is rethrown as a
 * RuntimeException naming the target class.
 */
package com.braviro.common.autoapi;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.braviro.common.autoannotation.Layout;
import com.braviro.common.autoapi.provider.ActivityProvider;
import com.braviro.common.autoapi.provider.FragmentProvider;
import com.braviro.common.autoapi.provider.IProvider;
import com.braviro.common.autoapi.provider.ViewProvider;

import java.util.HashMap;
import java.util.Map;

public class AutoFinder {
    private static final ActivityProvider sActivityProvider   = new ActivityProvider();
    private static final ViewProvider     sViewProvider       = new ViewProvider();
    private static final FragmentProvider sFragmentProvider   = new FragmentProvider();
    private static final Map<String, IFinder> FINDER_MAP = new HashMap<>();

    public static void inject(Activity activity) {
        inject(activity, activity, sActivityProvider);
    }
    /**
     * Views are searched in the fragment's root view. getView returns it only after it has been
     * created, so call this after onCreateView.
     */
    public static void inject(Fragment activity) {
        inject(activity, activity.getView(), sFragmentProvider);
    }
    /**
     * Looks up the finder of the given class, not the fragment's runtime class. This lets a
     * subclass reuse the finder generated for its parent.
     */
    public static void inject(Fragment activity, Class clazz) {
        inject(activity, clazz, activity.getView(), sFragmentProvider);
    }

    public static void inject(View view) {
        inject(view, view, sViewProvider);
    }

    public static void inject(Object target, Object sourceView, IProvider providerView) {
        try {
            IFinder finder = getFinder(target);
            if (finder != null) {
                finder.inject(target, sourceView, providerView);
            }
        } catch (Exception e) {
            throw new RuntimeException("Unable to inject for " + target.getClass().getName(), e);
        }
    }

    public static void inject(Object target, Class clazz, Object sourceView, IProvider  providerView) {
        try {
            IFinder finder = getFinder(clazz.getName());
            if (finder != null) {
                finder.inject(target, sourceView, providerView);
            }
        } catch (Exception e) {
            throw new RuntimeException("Unable to inject for " + target.getClass().getName(), e);
        }
    }

    public static int getLayoutResId(Object target){
        // Any target that is not an Activity, including a View, gets a FragmentProvider.
        IProvider providerActivity = target instanceof Activity? new ActivityProvider():new FragmentProvider();
        return getLayoutResId(target,providerActivity);
    }

    private static int getLayoutResId(Object target, IProvider providerActivity){
        // Stays 0 when the class has neither a finder nor @Layout.
        int layoutResId = 0;
        try{
            IFinder finder = getFinder(target);
            if (finder != null) {
                layoutResId = finder.getLayoutResId(target, providerActivity);
            } else if (target.getClass().isAnnotationPresent(Layout.class)) {
                // no finder was generated for this class: its @Layout gives the layout
                layoutResId = providerActivity.getLayoutValue(target, target.getClass().getAnnotation(Layout.class).value(), "");
            }
            return layoutResId;
        } catch(Exception e){
            throw new RuntimeException("Unable to getLayoutResId for " + target.getClass().getName(), e);
        }
    }

    public static void destroy(Object target) {
        try {
            IFinder finder = getFinder(target);
            if (finder != null) {
                finder.detach(target);
                finder.unSubscribe(target);
            }
        } catch (Exception e) {
            throw new RuntimeException("Unable to detach for " + target.getClass().getName(), e);
        }
    }

    private static IFinder getFinder(Object target) {
        return getFinder(target.getClass().getName());
    }

    private static IFinder getFinder(String activityClassName) {
        // Lookups are keyed by the fully qualified class name.
        IFinder finder = FINDER_MAP.get(activityClassName);
        if (finder == null) {
            try {
                // For example, com.x.MainActivity maps to com.x.MainActivity$$Finder. newInstance
                // needs an accessible no-arg constructor.
                finder = (IFinder) Class.forName(activityClassName + "$$Finder").newInstance();
                FINDER_MAP.put(activityClassName, finder);
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {

            }
        }
        return finder;
    }
}
