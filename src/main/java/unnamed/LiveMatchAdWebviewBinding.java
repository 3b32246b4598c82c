/*
 * Exposes the ad web page layout's progress bar, title text and web view as fields, with no data
 * bound to them. The constructor fills a 4-slot array from mapBindings. Slots 1 to 3 come from the
 * id table, and slot 0, the root, comes from its binding tag. invalidateAll then leaves a single
 * flag that executeBindings simply clears.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LiveMatchAdWebviewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ProgressBar progressBar;
    private final LinearLayout rootLayout;
    public final TextView titleView;
    public final WebView webView;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.live_ad_progress, 1);
        sViewsWithIds.put(R.id.live_ad_url, 2);
        sViewsWithIds.put(R.id.live_ad_web, 3);
    }

    public LiveMatchAdWebviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots: index 0 for the root layout plus the three ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.progressBar = (ProgressBar) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag used to find the root; the three id-matched views keep their
        // tags.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.webView = (WebView) bindings[3];
        setRootTag(root);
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
        // No layout variables exist, so any id returns false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here: the method only resets the dirty flags, so hasPendingBindings
        // turns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static LiveMatchAdWebviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag isn't this layout's tag, including a null tag, is rejected by throwing.
        if (!"layout/live_match_ad_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LiveMatchAdWebviewBinding(bindingComponent, view);
    }

}
