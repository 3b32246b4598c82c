package com.garvavio.mobile.score;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Robolectric's own TabHost / TabSpec / ActivityGroup shadows only record tabs; these shadows take their place
 * (robolectric.properties) so the framework's real TabHost runs. LocalActivityManager's launch goes through the
 * platform's ActivityThread, which Robolectric does not set up, so here a tab activity is started as Robolectric
 * starts any activity (created and resumed, its window given to the TabHost), with the ActivityGroup as its parent.
 */
public class RealTabHost {
    @Implements(TabHost.class)
    public static class Host extends org.robolectric.shadows.ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }

    @Implements(ActivityGroup.class)
    public static class Group extends org.robolectric.shadows.ShadowActivity {
    }

    @Implements(LocalActivityManager.class)
    public static class Lam {
        @RealObject LocalActivityManager real;
        final Map<String, ActivityController<? extends Activity>> started = new LinkedHashMap<>();
        Activity current;

        @Implementation
        protected Window startActivity(String id, Intent intent) {
            ActivityController<? extends Activity> c = started.get(id);
            if (c == null) {
                try {
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                    c = Robolectric.buildActivity(cls, intent);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                ReflectionHelpers.setField(Activity.class, c.get(), "mParent", ReflectionHelpers.getField(real, "mParent"));
                c.create().start().postCreate(null).resume();
                started.put(id, c);
            }
            current = c.get();
            return current.getWindow();
        }

        @Implementation
        protected Activity getCurrentActivity() { return current; }

        @Implementation
        protected Activity getActivity(String id) {
            ActivityController<? extends Activity> c = started.get(id);
            return c == null ? null : c.get();
        }

        @Implementation
        protected void removeAllActivities() {
            for (ActivityController<? extends Activity> c : started.values()) c.pause().stop().destroy();
            started.clear();
            current = null;
        }
    }
}
