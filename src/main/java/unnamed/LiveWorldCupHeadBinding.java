/*
 * Gives typed access to a header layout made of eight frame-and-title pairs, a list container and
 * a view pager, without binding data. Eighteen raw view ids are mapped to slots 1 to 18, and the
 * root is found by its binding tag at slot 0. The constructor casts each slot to a field. As in
 * the other static layouts, invalidateAll sets a single flag that executeBindings clears without
 * touching the views.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LiveWorldCupHeadBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * These raw ids have to match the ids in the inflated layout. Slots follow the id order:
     * 2131755881 goes to slot 1, and so on up to 2131755898 at slot 18.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final FrameLayout slotOneLayout;
    public final FrameLayout slotTwoLayout;
    public final FrameLayout slotThreeLayout;
    public final FrameLayout slotFourLayout;
    public final FrameLayout slotFiveLayout;
    public final FrameLayout slotSixLayout;
    public final FrameLayout slotSevenLayout;
    public final FrameLayout slotEightLayout;
    public final LinearLayout listLayout;
    private final LinearLayout rootLayout;
    public final TextView titleOneView;
    public final TextView titleTwoView;
    public final TextView titleThreeView;
    public final TextView titleFourView;
    public final TextView titleFiveView;
    public final TextView titleSixView;
    public final TextView titleSevenView;
    public final TextView titleEightView;
    public final ViewPager pager;
    /**
     * -1 sets all bits, so the binding starts as pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131755881, 1);
        sViewsWithIds.put(2131755882, 2);
        sViewsWithIds.put(2131755883, 3);
        sViewsWithIds.put(2131755884, 4);
        sViewsWithIds.put(2131755885, 5);
        sViewsWithIds.put(2131755886, 6);
        sViewsWithIds.put(2131755887, 7);
        sViewsWithIds.put(2131755888, 8);
        sViewsWithIds.put(2131755889, 9);
        sViewsWithIds.put(2131755890, 10);
        sViewsWithIds.put(2131755891, 11);
        sViewsWithIds.put(2131755892, 12);
        sViewsWithIds.put(2131755893, 13);
        sViewsWithIds.put(2131755894, 14);
        sViewsWithIds.put(2131755895, 15);
        sViewsWithIds.put(2131755896, 16);
        sViewsWithIds.put(2131755897, 17);
        sViewsWithIds.put(2131755898, 18);
    }

    public LiveWorldCupHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 19 slots: the root at 0 plus the 18 id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        // Frames sit at the even slots 2 to 16, and each frame's title sits at the next odd slot,
        // so each slot layout pairs with the title of the same number. Renumbering the id table
        // shifts every pairing.
        this.slotOneLayout = (FrameLayout) bindings[2];
        this.slotTwoLayout = (FrameLayout) bindings[4];
        this.slotThreeLayout = (FrameLayout) bindings[6];
        this.slotFourLayout = (FrameLayout) bindings[8];
        this.slotFiveLayout = (FrameLayout) bindings[10];
        this.slotSixLayout = (FrameLayout) bindings[12];
        this.slotSevenLayout = (FrameLayout) bindings[14];
        this.slotEightLayout = (FrameLayout) bindings[16];
        // Slot 1 is the first mapped id, so the list container precedes every frame and title.
        this.listLayout = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root is found by binding tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        this.titleOneView = (TextView) bindings[3];
        this.titleTwoView = (TextView) bindings[5];
        this.titleThreeView = (TextView) bindings[7];
        this.titleFourView = (TextView) bindings[9];
        this.titleFiveView = (TextView) bindings[11];
        this.titleSixView = (TextView) bindings[13];
        this.titleSevenView = (TextView) bindings[15];
        this.titleEightView = (TextView) bindings[17];
        this.pager = (ViewPager) bindings[18];
        setRootTag(root);
        // Requests the first pass; hasPendingBindings is true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields, so this always reports that nothing needs
        // rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; no expressions are evaluated and no view is changed.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static LiveWorldCupHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws if the root's tag isn't this layout's tag, so a wrong view never reaches the
        // casts.
        if (!"layout/live_world_cup_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LiveWorldCupHeadBinding(bindingComponent, view);
    }
}
