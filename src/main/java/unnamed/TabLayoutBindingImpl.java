/*
 * Concrete binding for the tab layout. The public constructor runs mapBindings over the root to
 * find six views and hands the array to a private constructor, which casts each slot to the field
 * the base class expects. Slot 0 is the RelativeLayout root, kept privately; the other slots
 * follow viewIdMap. With no variables to bind, a rebind only clears the dirty flags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braviro.commonui.view.tab.SmartTabLayout;
import com.qiniu.R;

public class TabLayoutBindingImpl extends TabLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 1 to 5 index the array from mapBindings, and the size of 6 passed below adds slot
        // 0 for the root. Changing a number here means changing the matching cast in the private
        // constructor too.
        viewIdMap.put(R.id.viewPager, 1);
        viewIdMap.put(R.id.tabLayout, 2);
        viewIdMap.put(R.id.container, 3);
        viewIdMap.put(R.id.rightText, 4);
        viewIdMap.put(R.id.leftText, 5);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    public TabLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A second constructor is used so the array can be computed before super(), which has to
        // be the first call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private TabLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 5 is leftText and slot 4 is rightText, as
        // viewIdMap assigns them.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (SmartTabLayout) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (ViewPager) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single dirty bit, which hasPendingBindings reports until executeBindings
            // clears it.
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
    }

    /**
     * Declared last, but its initializer runs right after super() returns and before the
     * constructor body. It therefore holds all ones until invalidateAll sets it to 1.
     */
    private long pendingFlags = 0xffffffffffffffffL;
}
