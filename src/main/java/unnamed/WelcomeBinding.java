/*
 * Looks up the welcome layout's root, a logo view and a welcome text view once and keeps them as
 * fields. Nothing is bound to data, so the dirty flag only marks the first pass. invalidateAll
 * sets that flag and executeBindings clears it. bind checks the root's layout tag first.
 */
package unnamed;

import android.databinding.ViewDataBinding;

public class WelcomeBinding extends ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The view with id logo_layout goes to slot 1 and is stored in logoImage as an ImageView;
    // welcome_text goes to slot 2.
    sViewsWithIds.put(R.id.logo_layout, 1);
    sViewsWithIds.put(R.id.welcome_text, 2);
  }
  private final android.widget.RelativeLayout rootLayout;
  public final android.widget.ImageView logoImage;
  public final android.widget.TextView welcomeText;

  private long dirtyFlags = -1;
  public WelcomeBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root, 0);
    // Three slots with the root at 0. Only the root's tag is cleared, and setRootTag then stores
    // this binding on it.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.logoImage = (android.widget.ImageView) bindings[1];
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.welcomeText = (android.widget.TextView) bindings[2];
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
    // Takes and clears the bits under the lock; no view is updated.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
  }
  public static WelcomeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // A root tagged for any other layout throws a RuntimeException before any view is cast.
    if (!"layout/activity_welcome_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new WelcomeBinding(bindingComponent, view);
  }
}
