/*
 * Data-binding class for a paid post layout that shows a PostTitleModel's title in one TextView
 * above a RecyclerView. The model is not observed. setViewModel sets dirty bit 0x1 and requests a
 * rebind, and executeBindings reads getTitle again whenever bit 0x1 or the invalidate-all bit 0x2
 * is set. A change inside the same model therefore appears only after setViewModel or
 * invalidateAll is called again.
 */
package unnamed;

import android.view.View;

import com.qiniu.R;

public class PostInfoPaidLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is found by id; the content TextView at slot 1 and the root at
        // slot 0 come from binding tags.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView contentText;
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    private PostTitleModel mViewModel;

    private long mDirtyFlags = -1L;

    public PostInfoPaidLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable field slots, so the model's own changes never reach onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (android.widget.TextView) bindings[1];
        this.contentText.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 means invalidate all; executeBindings tests the mask 0x3, so this bit or the
                // model bit forces the title to be read again.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 5 is the view model variable; any other id is refused with false.
            if (5 == variableId) {
                setViewModel((PostTitleModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(PostTitleModel ViewModel) {
        // Stores the model without registering a change listener, unlike an observed variable.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and zeros the flags under the lock so a request arriving mid-bind gets its own
            // pass.
            mDirtyFlags = 0;
        }
        android.text.SpannableStringBuilder viewModelTitle = null;
        PostTitleModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the title null, and that null is passed straight to setText.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing the SpannableStringBuilder as a CharSequence keeps any spans set on the
            // title.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelTitle);
        }
    }

    public static PostInfoPaidLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag does not name this layout is refused with a RuntimeException.
        if (!"layout/post_info_paid_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PostInfoPaidLayoutBinding(bindingComponent, view);
    }
}
