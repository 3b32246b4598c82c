/*
 * Wraps the live group screen's inflated layout so its views can be reached as typed fields,
 * without binding any data to them. The constructor asks mapBindings for a 15-slot array and casts
 * each slot into a field. Slots 2 to 14 are found through the static id table, and slots 0 and 1
 * through their layout binding tags. It then schedules a first pass. Since there are no variables
 * or observed fields, every pass only clears the dirty flags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braviro.commonui.view.NoScrollViewPager;
import com.braviro.commonui.view.tab.SmartTabLayout;
import com.qiniu.R;
import com.zhy.android.percent.support.PercentLinearLayout;

import me.grantland.widget.AutofitTextView;

public class LiveGroupActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its slot in the array mapBindings returns. Slots 0 and 1 are
     * absent here, so those two views are located through their layout binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ImageView backImage;
    public final ImageView shareImage;
    public final LinearLayout headerLayout;
    private final PercentLinearLayout tabsContainer;
    private final RelativeLayout toolbarLayout;
    public final RecyclerView listView;
    public final View divider;
    public final SmartTabLayout tabLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final AutofitTextView leftTitleView;
    public final AutofitTextView rightTitleView;
    public final TextView timeView;
    public final TextView statusView;
    public final TextView countView;
    public final NoScrollViewPager pager;
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to 0x1. executeBindings later resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.live_group_share, 2);
        sViewsWithIds.put(R.id.action_back, 3);
        sViewsWithIds.put(R.id.live_group_home_name, 4);
        sViewsWithIds.put(R.id.live_group_away_name, 5);
        sViewsWithIds.put(R.id.live_group_header, 6);
        sViewsWithIds.put(R.id.live_group_date, 7);
        sViewsWithIds.put(R.id.live_group_time, 8);
        sViewsWithIds.put(R.id.live_group_score, 9);
        sViewsWithIds.put(R.id.live_group_weather, 10);
        sViewsWithIds.put(R.id.live_group_temperature, 11);
        sViewsWithIds.put(R.id.live_group_channels, 12);
        sViewsWithIds.put(R.id.tab_layout, 13);
        sViewsWithIds.put(R.id.tab_pager, 14);
    }

    public LiveGroupActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 15 is the slot count: one more than the highest index used below, 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.backImage = (ImageView) bindings[3];
        this.shareImage = (ImageView) bindings[2];
        this.headerLayout = (LinearLayout) bindings[6];
        this.tabsContainer = (PercentLinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view. Views matched through
        // the id table, such as backImage, keep their tags untouched.
        this.tabsContainer.setTag(null);
        this.toolbarLayout = (RelativeLayout) bindings[1];
        this.toolbarLayout.setTag(null);
        this.listView = (RecyclerView) bindings[12];
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.tabLayout = (SmartTabLayout) bindings[13];
        this.titleView = (TextView) bindings[7];
        this.subtitleView = (TextView) bindings[9];
        this.leftTitleView = (AutofitTextView) bindings[4];
        this.rightTitleView = (AutofitTextView) bindings[5];
        this.timeView = (TextView) bindings[11];
        this.statusView = (TextView) bindings[8];
        this.countView = (TextView) bindings[10];
        this.pager = (NoScrollViewPager) bindings[14];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending; 0x1 is the only flag this binding sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observed fields, so there is never a change that should mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flags under the lock. There are no expressions to evaluate, so
        // the views keep whatever is set on them directly.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static LiveGroupActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string. A view from any other layout, or one with
        // a null tag, fails here with a RuntimeException before any cast happens.
        if (!"layout/live_group_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LiveGroupActivityBinding(bindingComponent, view);
    }

}
