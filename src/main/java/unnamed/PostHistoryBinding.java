/*
 * Wraps the post history layout: its root, a loading view and a paging recycler view, which
 * mapBindings finds once in the constructor. No variables or observed objects are bound, so the
 * dirty flag only tracks the first pass. invalidateAll schedules that pass and executeBindings
 * clears it. bind rejects any root that is not tagged with the post history layout key.
 */
package unnamed;

import android.databinding.ViewDataBinding;

import com.qiniu.R;

public class PostHistoryBinding extends ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Both ids resolve through com.qiniu.R, because the single-type import shadows any R class in
    // this package.
    sViewsWithIds.put(com.qiniu.R.id.loading_view, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
  }
  public final com.braviro.commonui.view.paging.LoadMoreRecyclerView recyclerView;
  public final com.braviro.commons.ui.widget.LoadingView loadingView;
  private final android.widget.LinearLayout rootLayout;

  private long dirtyFlags = -1;
  public PostHistoryBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root, 0);
    // Three slots: the root at 0, the loading view at 1 and the recycler view at 2, as set by the
    // id table.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.recyclerView = (com.braviro.commonui.view.paging.LoadMoreRecyclerView) bindings[2];
    this.loadingView = (com.braviro.commons.ui.widget.LoadingView) bindings[1];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag; setRootTag then stores this binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = false;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the pending bits; no view receives a value.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
  }
  public static PostHistoryBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // Only a root tagged with this layout key is accepted; any other tag throws before
    // construction.
    if (!"layout/activity_post_history_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PostHistoryBinding(bindingComponent, view);
  }
}
