/*
 * Looks up thirteen views of the main screen once, by id, and keeps them as final fields. No
 * variables or observed objects are bound, so the dirty flag only records whether the first pass
 * is still due. The constructor maps the views and stores the binding on the root, then calls
 * invalidateAll. invalidateAll sets one bit and asks for a rebind, and executeBindings later
 * clears that bit without touching any view. The static bind entry checks the root's layout tag
 * before it builds anything.
 */
package unnamed;

import android.databinding.ViewDataBinding;

public class MainActivityBinding extends ViewDataBinding {
  /**
   * Null, so mapBindings gets no table of included layouts.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view id to its slot in the bindings array. The slot numbers do not follow the field
   * names: frame_layout_1 lands in slot 9 and frame_layout_3 in slot 1.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.frame_layout_3, 1);
    sViewsWithIds.put(R.id.frame_layout_4, 2);
    sViewsWithIds.put(R.id.radioButton3, 3);
    sViewsWithIds.put(R.id.title_text, 4);
    sViewsWithIds.put(R.id.frame_layout_2, 5);
    sViewsWithIds.put(R.id.radioButton2, 6);
    sViewsWithIds.put(R.id.frame_layout_6, 7);
    sViewsWithIds.put(R.id.radioButton4, 8);
    sViewsWithIds.put(R.id.frame_layout_1, 9);
    sViewsWithIds.put(R.id.radioButton1, 10);
    sViewsWithIds.put(R.id.frame_layout_5, 11);
    sViewsWithIds.put(R.id.radioButton5, 12);
    sViewsWithIds.put(R.id.tab_bar, 13);
  }
  public final android.widget.FrameLayout frameLayout1;
  public final android.widget.FrameLayout frameLayout2;
  public final android.widget.FrameLayout frameLayout3;
  public final android.widget.FrameLayout frameLayout4;
  public final android.widget.FrameLayout frameLayout5;
  public final android.widget.FrameLayout frameLayout6;
  public final android.widget.LinearLayout tabBar;
  public final android.widget.RadioButton radioButton1;
  public final android.widget.RadioButton radioButton2;
  public final android.widget.RadioButton radioButton3;
  public final android.widget.RadioButton radioButton4;
  public final android.widget.RadioButton radioButton5;
  public final android.widget.TextView titleText;

  /**
   * Bit mask of pending work. It starts at -1, with every bit set, until the constructor's
   * invalidateAll replaces it with 0x1; executeBindings sets it back to 0.
   */
  private long dirtyFlags = -1;
  public MainActivityBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root, 0);
    // Fourteen slots. Slot 0 is the root and slots 1 to 13 come from the id table above; each
    // field reads the view whose id has the field's name.
    final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
    this.frameLayout1 = (android.widget.FrameLayout) bindings[9];
    this.frameLayout2 = (android.widget.FrameLayout) bindings[5];
    this.frameLayout3 = (android.widget.FrameLayout) bindings[1];
    this.frameLayout4 = (android.widget.FrameLayout) bindings[2];
    this.frameLayout5 = (android.widget.FrameLayout) bindings[11];
    this.frameLayout6 = (android.widget.FrameLayout) bindings[7];
    this.tabBar = (android.widget.LinearLayout) bindings[13];
    ((android.view.View) bindings[0]).setTag(null);
    this.radioButton1 = (android.widget.RadioButton) bindings[10];
    this.radioButton2 = (android.widget.RadioButton) bindings[6];
    this.radioButton3 = (android.widget.RadioButton) bindings[3];
    this.radioButton4 = (android.widget.RadioButton) bindings[8];
    this.radioButton5 = (android.widget.RadioButton) bindings[12];
    this.titleText = (android.widget.TextView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is only read or written under this object's lock, here and in hasPendingBindings
    // and executeBindings. requestRebind runs outside the lock.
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
    // Accepts no variable: any id returns false and leaves the binding unchanged.
    boolean variableSet = false;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change notification ever marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes and clears the pending bits under the lock. There are no bound expressions, so no view
    // is updated and the snapshot is dropped.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
  }
  public static MainActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // A root tagged for any other layout throws a RuntimeException that names its tag, before the
    // constructor's casts could fail on the wrong views.
    if (!"layout/activity_main_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MainActivityBinding(bindingComponent, view);
  }
}
