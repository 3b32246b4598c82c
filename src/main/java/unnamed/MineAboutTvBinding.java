/*
 * Exposes the views of an about screen layout as public fields without binding any data. A static
 * id table assigns fourteen view ids to indices 1 to 14, and mapBindings resolves them into one
 * array with the root at 0. The constructor then casts each index to its field. The dirty flag
 * only takes part in the rebind cycle: invalidateAll sets it, hasPendingBindings reports it and
 * executeBindings clears it.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MineAboutTvBinding extends ViewDataBinding {

    /**
     * No included layouts in this screen.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView avatarImage;
    public final ImageView vipImage;
    public final RelativeLayout headerLayout;
    public final LinearLayout itemRowOne;
    public final LinearLayout itemRowTwo;
    public final LinearLayout itemRowThree;
    public final LinearLayout itemRowFour;
    public final LinearLayout itemRowFive;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    /**
     * The root is private and has its tag cleared; callers use the public children.
     */
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public MineAboutTvBinding(
            DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 15 slots cover the root plus table indices 1 to 14.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.avatarImage = (ImageView) bindings[1];
        // Indices are not in field order: vipImage is the last table entry, 14, and textFive is
        // index 2, the view with id about_version.
        this.vipImage = (ImageView) bindings[14];
        this.headerLayout = (RelativeLayout) bindings[13];
        this.itemRowOne = (LinearLayout) bindings[3];
        this.itemRowTwo = (LinearLayout) bindings[7];
        this.itemRowThree = (LinearLayout) bindings[5];
        this.itemRowFour = (LinearLayout) bindings[9];
        this.itemRowFive = (LinearLayout) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textOne = (TextView) bindings[4];
        this.textTwo = (TextView) bindings[8];
        this.textThree = (TextView) bindings[6];
        this.textFour = (TextView) bindings[10];
        this.textFive = (TextView) bindings[2];
        this.textSix = (TextView) bindings[12];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One flag bit; it only marks that a pass is owed.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables; any id is reported as not set.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            // Clearing the flag turns hasPendingBindings false; nothing else needs binding.
            this.dirtyFlags = 0L;
        }
    }

    public static MineAboutTvBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws instead of binding the wrong layout.
        if (!"layout/mine_about_tv_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new MineAboutTvBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices follow this table, and each constructor cast relies on the view with that id
        // having the type its field declares.
        sViewsWithIds.put(R.id.about_avatar, 1);
        sViewsWithIds.put(R.id.about_version, 2);
        sViewsWithIds.put(R.id.about_row_one, 3);
        sViewsWithIds.put(R.id.about_text_one, 4);
        sViewsWithIds.put(R.id.about_row_three, 5);
        sViewsWithIds.put(R.id.about_text_three, 6);
        sViewsWithIds.put(R.id.about_row_two, 7);
        sViewsWithIds.put(R.id.about_text_two, 8);
        sViewsWithIds.put(R.id.about_row_four, 9);
        sViewsWithIds.put(R.id.about_text_four, 10);
        sViewsWithIds.put(R.id.about_row_five, 11);
        sViewsWithIds.put(R.id.about_text_six, 12);
        sViewsWithIds.put(R.id.about_header, 13);
        sViewsWithIds.put(R.id.about_vip, 14);
    }
}
