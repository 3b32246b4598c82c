/*
 * Holds references to the views of layout group_win_quiz_reward: a LinearLayout root, a
 * SmartTabLayout and a ViewPager. It declares no variables and observes nothing, so rebind passes
 * only clear the single dirty bit. Pairing the tabs with the pager's pages is left to callers
 * using the two public fields.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.braviro.commonui.view.tab.SmartTabLayout;

public class GroupWinQuizRewardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ids of the tab layout and pager, mapped to slots 1 and 2. The root takes slot 0.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tab_layout, 1);
        viewIdMap.put(R.id.view_pager, 2);
    }

    public final SmartTabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * Kept private; callers reach the root through getRoot.
     */
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;
    public GroupWinQuizRewardBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots, and three binding slots.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (SmartTabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 alone marks pending work for this binding.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flag. No expression needs applying.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /**
     * Throws a RuntimeException unless the root's tag is exactly "layout/group_win_quiz_reward_0".
     * A null or non-String tag fails too.
     */
    public static GroupWinQuizRewardBinding bind(View view, DataBindingComponent bindingComponent) {
        View root = view;
        Object tagObj = root.getTag();
        boolean isInclude = false;
        if (tagObj instanceof String) {
            String tag = (String)tagObj;
            isInclude = tag.endsWith("_0") && "layout/group_win_quiz_reward_0".equals(tag);
        }
        if (isInclude) {
            return new GroupWinQuizRewardBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tagObj);
    }

}
