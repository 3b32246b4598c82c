/*
 * Looks up a tab pager layout once and passes its tab bar, indicator, side texts and drop-down
 * arrow to the TabLayoutBinding constructor. The root is kept here, and this binding is stored on
 * it. invalidateAll marks one pending pass, which executeBindings clears without touching any
 * view, because nothing is bound to data.
 */
package unnamed;

public class TabPagerBinding extends TabLayoutBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tab_bar, 1);
    sViewsWithIds.put(R.id.indicator, 2);
    sViewsWithIds.put(R.id.left_text, 3);
    sViewsWithIds.put(R.id.right_text, 4);
    sViewsWithIds.put(R.id.drop_down_arrow, 5);
  }
  private final android.widget.RelativeLayout rootLayout;

  private long dirtyFlags = -1;
  public TabPagerBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    // The views must exist before super runs, so the lookup is done inside the this(...) call's
    // arguments, the only place Java allows code before super.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private TabPagerBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // The casts rely on the id table: slot 3 (left_text) must be a LinearLayout, slot 2
    // (indicator) a SmartTabLayout and slot 1 (tab_bar) a ViewPager. Otherwise construction fails
    // with a ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (com.braviro.commonui.view.tab.SmartTabLayout) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.support.v4.view.ViewPager) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // The root's tag is cleared and then replaced by this binding through setRootTag.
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
    // Clears the pending bits under the lock; there are no expressions to apply.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
  }
}
