/*
 * Exposes a web view and its enclosing frame layout from an inflated layout; both are looked up
 * once in the constructor. Nothing is bound to data, so invalidateAll sets one dirty bit and
 * executeBindings only clears it. bind accepts only a root tagged with the video web view layout
 * key.
 */
package unnamed;

import android.databinding.ViewDataBinding;

public class VideoWebViewBinding extends ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the web view has an id entry, at slot 2; mapBindings fills slots 0 and 1 from the
    // layout's tagged views.
    sViewsWithIds.put(R.id.web_view, 2);
  }
  public final android.webkit.WebView webView;
  private final android.widget.LinearLayout rootLayout;
  public final android.widget.FrameLayout frameLayout;

  private long dirtyFlags = -1;
  public VideoWebViewBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    // Slot 1 holds the LinearLayout and slot 0, the root passed in, holds the FrameLayout. Both
    // have their tags cleared, and webView's tag is not touched.
    this.rootLayout = (android.widget.LinearLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.frameLayout = (android.widget.FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    this.webView = (android.webkit.WebView) bindings[2];
    // Stores this binding on the root, after the root's own tag has been cleared.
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
    // Only resets the pending bits; nothing is written to the web view.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
  }
  public static VideoWebViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // Any root without this layout's tag throws a RuntimeException that names the tag it found.
    if (!"layout/activity_video_enabled_web_view_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new VideoWebViewBinding(bindingComponent, view);
  }
}
