/*
 * Builds SimpleActivity subclasses under Robolectric to check four screen behaviours. Hooks must
 * run in a fixed order during create(), with the content view appearing only after the first hook,
 * and the activity must end up on top of ActivityStack. A LoadingView that is shown loading again
 * must drop a content state that was deferred earlier. A FixedRecyclerView must keep dragging with
 * the finger that stays down. A VerticalScrollView must report its stop on the main looper's
 * thread. Touch input is built by hand through touch().
 */
package com.braviro.commons.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braviro.bobo.R;
import com.braviro.bobo.StartApp;
import com.braviro.common.autoannotation.Layout;
import com.braviro.commons.BaseApp;
import com.braviro.commons.ui.widget.LoadingView;
import com.braviro.commonui.view.VerticalScrollView;
import com.braviro.commonui.view.recyclerview.FixedRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ActivityStack;

/** A screen on the base activity gets its @Layout, then its hooks run in the template's order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimpleActivityTest {

    /**
     * The annotated layout contains R.id.lly_loading, which step() probes to tell whether the
     * content view has been set yet.
     */
    @Layout(R.layout.core_loading_view)
    public static class PageActivity extends SimpleActivity {
        /**
         * Filled in call order while create() runs the hooks, then compared whole by the first
         * test.
         */
        final List<String> steps = new ArrayList<>();

        private String step(String name) {
            // For example, a hook that runs before the @Layout view is set finds no lly_loading
            // and records the bare "before".
            return name + (findViewById(R.id.lly_loading) != null ? "+layout" : "");
        }

        /**
         * Each hook records a label rather than its method name, and the assertion compares those
         * labels.
         */
        @Override public void setupToolbar() { steps.add(step("before")); }
        @Override public void initAdapter() { steps.add(step("view")); }
        @Override public void loadData() { steps.add(step("listener")); }
        @Override public void releaseResources() { steps.add(step("data")); }
    }

    @Test
    public void layoutIsSetThenViewListenerDataRunInOrder() {
        // Only create() is driven, so all four hooks must run from within onCreate.
        PageActivity page = Robolectric.buildActivity(PageActivity.class).create().get();
        assertEquals(Arrays.asList("before", "view+layout", "listener+layout", "data+layout"), page.steps);
        // Creating the activity alone must make it the top of ActivityStack.
        assertSame(page, ActivityStack.getTopActivity());
    }

    /** A quick answer posts its state for later; loading shown again (a retry) must not be replaced by that stale state. */
    @Test
    public void loadingAgainCancelsTheStateOfTheEarlierLoad() throws Exception {
        // Initialises BaseApp with the Robolectric application before the activity is built.
        BaseApp.create(RuntimeEnvironment.getApplication());
        // setup() drives create, start, resume and visible, so the content frame exists to add
        // views to.
        PageActivity page = Robolectric.buildActivity(PageActivity.class).setup().get();
        LoadingView loading = new LoadingView(page);
        ((ViewGroup) page.findViewById(android.R.id.content)).addView(loading);
        loading.showLoading();
        // an answer is put off only from 1 ms into the 400 ms loading window
        Thread.sleep(50);
        // Falling inside that window, this showContent is deferred, so the LoadingView stays
        // visible.
        loading.showContent();
        assertEquals(View.VISIBLE, loading.getVisibility());
        // the user retries: loading again, and the earlier answer's state is stale
        loading.showLoading();
        // Real time passes the first load's 400 ms window, and idling the paused main looper then
        // runs anything it had posted.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // The loading panel is still shown, so the deferred content state from the first load
        // never took effect.
        assertEquals(View.VISIBLE, loading.findViewById(R.id.lly_loading).getVisibility());
    }

    /** Two fingers down on a row that takes taps, the second lifts: the first one goes on dragging and the list scrolls. */
    @Test
    public void listScrollsWithTheFingerLeftAfterTheOtherLifts() {
        PageActivity page = Robolectric.buildActivity(PageActivity.class).setup().get();
        FixedRecyclerView list = new FixedRecyclerView(page);
        list.setLayoutManager(new LinearLayoutManager(page));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                // A click listener makes each row take the down event itself, which is the case
                // under test.
                row.setOnClickListener(v -> { });
                return new RecyclerView.ViewHolder(row) { };
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }
            // 50 rows of 100 px give 5000 px of content against an 800 px viewport, so there is
            // room to scroll.
            @Override public int getItemCount() { return 50; }
        });
        ((ViewGroup) page.findViewById(android.R.id.content)).addView(list, new FrameLayout.LayoutParams(480, 800));
        // Measured and laid out by hand so rows exist at known positions before touches arrive.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 0, 100, 600));
        // With ACTION_POINTER_DOWN = 5 and a shift of 8, pointer index 1 gives action 5 | 256 =
        // 261; the event carries both pointers, ids 0 and 1.
        list.dispatchTouchEvent(touch(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 100, 600, 300, 600));
        // The lifting pointer (index 1) is still included in its own up event.
        list.dispatchTouchEvent(touch(t, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 100, 600, 300, 600));
        // Pointer 0 alone moves from 600 to 300 in 15 steps of 20 px, dragging the content upward.
        for (int y = 580; y >= 300; y -= 20) {
            list.dispatchTouchEvent(touch(t, MotionEvent.ACTION_MOVE, 0, 100, y));
        }
        // No final up event is sent, so the list must still report dragging.
        assertEquals(RecyclerView.SCROLL_STATE_DRAGGING, list.getScrollState());
        assertTrue("first row still at the top", list.computeVerticalScrollOffset() > 0);
    }

    /** A scroll that comes to rest is reported on the main thread, where the listener may touch views. */
    @Test
    public void scrollStopIsReportedOnTheMainThread() throws Exception {
        PageActivity page = Robolectric.buildActivity(PageActivity.class).setup().get();
        VerticalScrollView scroll = new VerticalScrollView(page);
        View content = new View(page);
        content.setMinimumHeight(2000);
        scroll.addView(content);
        ((ViewGroup) page.findViewById(android.R.id.content)).addView(scroll, new FrameLayout.LayoutParams(480, 800));
        scroll.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 480, 800);
        // A one-slot array lets the anonymous listener hand back the thread it ran on.
        Thread[] stoppedOn = new Thread[1];
        scroll.setScrollListener(new VerticalScrollView.ScrollListener() {
            @Override public void onScrollStart() { }
            @Override public void onScrolled(int l, int t, int oldl, int oldt) { }
            @Override public void onScrollStop() { stoppedOn[0] = Thread.currentThread(); }
        });
        // 2000 px of content in an 800 px frame allows up to 1200 px of scroll, so 300 is
        // reachable.
        scroll.scrollTo(0, 300);
        assertEquals(300, scroll.getScrollY());
        // Blocks until onScrollStop has recorded a thread.
        StartApp.waitFor(() -> stoppedOn[0] != null);
        assertSame(Looper.getMainLooper().getThread(), stoppedOn[0]);
    }

    /**
     * Builds an event with xy.length / 2 pointers whose ids run on from firstId, taking
     * coordinates in x,y pairs. An odd trailing value is dropped by the integer division. Both the
     * down time and the event time are set to time.
     */
    private static MotionEvent touch(long time, int action, int firstId, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = firstId + i;
            ids[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(time, time, action, count, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
