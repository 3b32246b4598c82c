/*
 * Holds references to the views of layout group_win_quiz_rule: a LinearLayout root and a
 * BridgeWebView found by id. It has no variables or observables, so invalidateAll and
 * executeBindings only set and clear one bit. Loading content into webView is done by callers.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class GroupWinQuizRuleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the web view's id to slot 1. The root is slot 0.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.web_view, 1);
    }

    public final BridgeWebView webView;
    /**
     * Kept private; callers reach the root through getRoot.
     */
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;
    public GroupWinQuizRuleBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots, and two binding slots.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap);
        this.webView = (BridgeWebView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit here.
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
        // Takes and clears the flag, which is all this pass does.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /**
     * Throws a RuntimeException unless the root's tag is exactly "layout/group_win_quiz_rule_0". A
     * null or non-String tag fails too.
     */
    public static GroupWinQuizRuleBinding bind(View view, DataBindingComponent bindingComponent) {
        View root = view;
        Object tagObj = root.getTag();
        boolean isInclude = false;
        if (tagObj instanceof String) {
            String tag = (String)tagObj;
            isInclude = tag.endsWith("_0") && "layout/group_win_quiz_rule_0".equals(tag);
        }
        if (isInclude) {
            return new GroupWinQuizRuleBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tagObj);
    }
}
