package unnamed;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The screens that are alive, oldest first. ActivityDelegate adds each one when it is created
 * and takes it out when it is destroyed.
 */
public final class ActivityStack {
    private static final List<Activity> activities = new CopyOnWriteArrayList<>();

    private ActivityStack() {
    }

    public static void push(Activity activity) {
        activities.add(activity);
    }

    /**
     * Keeps one screen of that class: older ones are taken out and finished. The new one is not
     * added here, as ActivityDelegate pushes it.
     */
    public static void register(Class<? extends Activity> cls, Activity activity) {
        for (Activity old : activities) {
            if (cls.isInstance(old) && old != activity) {
                activities.remove(old);
                old.finish();
            }
        }
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    public static int getActivityCount() {
        return activities.size();
    }

    /**
     * The newest screen, or null when none is alive.
     */
    public static Activity getTopActivity() {
        int size = activities.size();
        return size == 0 ? null : activities.get(size - 1);
    }

    /**
     * The newest screen of that class, or null.
     */
    public static Activity getActivity(Class<? extends Activity> cls) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (cls.isInstance(activity)) {
                return activity;
            }
        }
        return null;
    }

    public static void finishActivity(Class<? extends Activity> cls) {
        for (Activity activity : activities) {
            if (cls.isInstance(activity)) {
                activity.finish();
            }
        }
    }

    public static void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    /** Finishes every screen but those of the given classes. */
    @SafeVarargs
    public static void finishAllExcept(Class<? extends Activity>... keep) {
        for (Activity activity : activities) {
            boolean kept = false;
            for (Class<? extends Activity> cls : keep) {
                kept |= cls.isInstance(activity);
            }
            if (!kept) {
                activity.finish();
            }
        }
    }
}
