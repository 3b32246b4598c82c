package com.braviro.commons.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.braviro.bobo.R;
import com.braviro.common.autoannotation.Layout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ActivityStack;

/** A screen on the base activity gets its @Layout, then its hooks run in the template's order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimpleActivityTest {

    @Layout(R.layout.core_loading_view)
    public static class PageActivity extends SimpleActivity {
        final List<String> steps = new ArrayList<>();

        private String step(String name) {
            return name + (findViewById(R.id.lly_loading) != null ? "+layout" : "");
        }

        @Override public void setupToolbar() { steps.add(step("before")); }
        @Override public void initAdapter() { steps.add(step("view")); }
        @Override public void loadData() { steps.add(step("listener")); }
        @Override public void releaseResources() { steps.add(step("data")); }
    }

    @Test
    public void layoutIsSetThenViewListenerDataRunInOrder() {
        PageActivity page = Robolectric.buildActivity(PageActivity.class).create().get();
        assertEquals(Arrays.asList("before", "view+layout", "listener+layout", "data+layout"), page.steps);
        assertSame(page, ActivityStack.getTopActivity());
    }
}
