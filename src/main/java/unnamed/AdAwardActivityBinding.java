/*
 * Holds direct references to the views of a screen layout with a title bar, a loading view, a tab
 * strip and a view pager, and binds no data to them. The constructor captures the inflated tree by
 * index and then marks everything dirty. invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear one flag word under the object lock. bind is the entry point and
 * rejects any view whose tag does not name this layout.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.braviro.commons.ui.widget.LoadingView;
import com.braviro.commonui.view.tab.SmartTabLayout;
import com.qiniu.R;

public class AdAwardActivityBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the array filled by mapBindings, so views that carry an id but no
     * binding tag are still captured; each slot must stay below the array size of 7 passed in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.left_button, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.loading_view, 4);
        sViewsWithIds.put(R.id.menu_title_indicator, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }

    public final LinearLayout bottomLayout;
    public final LinearLayout contentLayout;
    public final LoadingView loadingView;
    public final LinearLayout titleBar;
    public final SmartTabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * The -1 set here is replaced by 0x1 when the constructor calls invalidateAll; any non-zero
     * value means a rebind is pending.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public AdAwardActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument is 0 because this binding observes no fields and never calls
        // updateRegistration.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, sViewsWithIds);
        this.titleBar = (LinearLayout) bindings[3];
        this.contentLayout = (LinearLayout) bindings[2];
        this.bottomLayout = (LinearLayout) bindings[1];
        this.loadingView = (LoadingView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Slot 0 is the root itself, and its plain tag held the layout name that bind checks; it
        // is cleared once the view is captured.
        this.rootLayout.setTag(null);
        this.tabLayout = (SmartTabLayout) bindings[5];
        this.viewPager = (ViewPager) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static AdAwardActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or any other layout name fails this test and falls through to the exception,
        // so a view inflated from a different layout is never wrapped.
        if ("layout/ad_award_activity_0".equals(view.getTag()))
            return new AdAwardActivityBinding(bindingComponent, view);

        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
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
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock makes hasPendingBindings report false
            // afterwards; with no variables there is nothing to apply.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
