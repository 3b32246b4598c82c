/*
 * Holds references to a settings screen's views and binds no data. There are no variables or
 * observed fields, so executeBindings only clears the dirty bit that invalidateAll set. Each view
 * is picked out of the array that mapBindings fills from the id-to-slot table built in the static
 * block, and callers use the public view fields directly.
 */
package unnamed;

public class MineFeaturesBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each id gets its own slot, from 1 through 27. Slot 0 is the root, so mapBindings needs 28
     * slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.goal_voice_check, 1);
        sViewsWithIds.put(R.id.goal_vibrate_check, 2);
        sViewsWithIds.put(R.id.goal_pop_check, 3);
        sViewsWithIds.put(R.id.red_voice_check, 4);
        sViewsWithIds.put(R.id.red_vibrate_check, 5);
        sViewsWithIds.put(R.id.red_pop_check, 6);
        sViewsWithIds.put(R.id.home_sound_button, 7);
        sViewsWithIds.put(R.id.away_sound_button, 8);
        sViewsWithIds.put(R.id.only_follow_switch, 9);
        sViewsWithIds.put(R.id.push_follow_switch, 10);
        sViewsWithIds.put(R.id.push_goal_check, 11);
        sViewsWithIds.put(R.id.push_red_check, 12);
        sViewsWithIds.put(R.id.push_finish_check, 13);
        sViewsWithIds.put(R.id.view_mode_button, 14);
        sViewsWithIds.put(R.id.rq_odds_check, 15);
        sViewsWithIds.put(R.id.dx_odds_check, 16);
        sViewsWithIds.put(R.id.op_odds_check, 17);
        sViewsWithIds.put(R.id.show_yellow_switch, 18);
        sViewsWithIds.put(R.id.show_rank_switch, 19);
        sViewsWithIds.put(R.id.language_row, 20);
        sViewsWithIds.put(R.id.language_text, 21);
        sViewsWithIds.put(R.id.feature_subtitle, 22);
        sViewsWithIds.put(R.id.auto_lock_switch, 23);
        sViewsWithIds.put(R.id.cooperation_divider, 24);
        sViewsWithIds.put(R.id.feedback_row, 25);
        sViewsWithIds.put(R.id.about_row, 26);
        sViewsWithIds.put(R.id.cooperation_row, 27);
    }
    // views
    public final android.widget.Button saveButton;
    public final android.widget.Button logoutButton;
    public final android.widget.Button cancelButton;
    public final android.widget.CheckBox featureCheckBox1;
    public final android.widget.CheckBox featureCheckBox2;
    public final android.widget.CheckBox featureCheckBox3;
    public final android.widget.CheckBox featureCheckBox4;
    public final android.widget.CheckBox featureCheckBox5;
    public final android.widget.CheckBox featureCheckBox6;
    public final android.widget.CheckBox featureCheckBox7;
    public final android.widget.CheckBox featureCheckBox8;
    public final android.widget.CheckBox featureCheckBox9;
    public final android.widget.CheckBox featureCheckBox10;
    public final android.widget.CheckBox featureCheckBox11;
    public final android.widget.CheckBox featureCheckBox12;
    public final android.widget.RelativeLayout featureRow1;
    public final android.widget.RelativeLayout featureRow2;
    public final android.widget.RelativeLayout featureRow3;
    public final android.widget.RelativeLayout featureRow4;
    private final android.widget.LinearLayout rootLayout;
    public final com.kyleduo.switchbutton.SwitchButton switch1;
    public final com.kyleduo.switchbutton.SwitchButton switch2;
    public final com.kyleduo.switchbutton.SwitchButton switch3;
    public final com.kyleduo.switchbutton.SwitchButton switch4;
    public final com.kyleduo.switchbutton.SwitchButton switch5;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.view.View divider;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1, the only bit
     * this binding defines.
     */
    private long mDirtyFlags = -1L;

    public MineFeaturesBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 0 means no observable slots, since nothing in this layout is bound to data.
        super(bindingComponent, root, 0);
        // 28 is the total slot count, so every index in the static table must stay below it and
        // stay unique.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        // The slot, not the field name, decides which view a field holds. saveButton takes slot 8,
        // which the static table gives to away_sound_button, and logoutButton takes slot 7,
        // home_sound_button.
        this.saveButton = (android.widget.Button) bindings[8];
        this.logoutButton = (android.widget.Button) bindings[7];
        // cancelButton is slot 14, which the table gives to view_mode_button.
        this.cancelButton = (android.widget.Button) bindings[14];
        // The check boxes come from slots 1 to 6, 11 to 13 and 15 to 17. For example,
        // featureCheckBox1 is slot 3 (goal_pop_check) and featureCheckBox3 is slot 1
        // (goal_voice_check).
        this.featureCheckBox1 = (android.widget.CheckBox) bindings[3];
        this.featureCheckBox2 = (android.widget.CheckBox) bindings[2];
        this.featureCheckBox3 = (android.widget.CheckBox) bindings[1];
        this.featureCheckBox4 = (android.widget.CheckBox) bindings[13];
        this.featureCheckBox5 = (android.widget.CheckBox) bindings[12];
        this.featureCheckBox6 = (android.widget.CheckBox) bindings[11];
        this.featureCheckBox7 = (android.widget.CheckBox) bindings[16];
        this.featureCheckBox8 = (android.widget.CheckBox) bindings[15];
        this.featureCheckBox9 = (android.widget.CheckBox) bindings[17];
        this.featureCheckBox10 = (android.widget.CheckBox) bindings[6];
        this.featureCheckBox11 = (android.widget.CheckBox) bindings[5];
        this.featureCheckBox12 = (android.widget.CheckBox) bindings[4];
        // featureRow1 is slot 27 (cooperation_row), featureRow2 slot 25 (feedback_row),
        // featureRow3 slot 26 (about_row) and featureRow4 slot 20 (language_row).
        this.featureRow1 = (android.widget.RelativeLayout) bindings[27];
        this.featureRow2 = (android.widget.RelativeLayout) bindings[25];
        this.featureRow3 = (android.widget.RelativeLayout) bindings[26];
        this.featureRow4 = (android.widget.RelativeLayout) bindings[20];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root is the only bound view in this layout, so its tag is the only one cleared.
        this.rootLayout.setTag(null);
        // switch1 is slot 23 (auto_lock_switch); switch2 and switch3 are slots 10 and 9
        // (push_follow_switch and only_follow_switch).
        this.switch1 = (com.kyleduo.switchbutton.SwitchButton) bindings[23];
        this.switch2 = (com.kyleduo.switchbutton.SwitchButton) bindings[10];
        this.switch3 = (com.kyleduo.switchbutton.SwitchButton) bindings[9];
        this.switch4 = (com.kyleduo.switchbutton.SwitchButton) bindings[19];
        this.switch5 = (com.kyleduo.switchbutton.SwitchButton) bindings[18];
        // titleText is slot 21 (language_text), subtitleText slot 22 (feature_subtitle) and
        // divider slot 24 (cooperation_divider).
        this.titleText = (android.widget.TextView) bindings[21];
        this.subtitleText = (android.widget.TextView) bindings[22];
        this.divider = (android.view.View) bindings[24];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single full-refresh bit. The next pass has nothing to rebind and only
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first binding pass clears the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no fields are observed. Every change report returns
        // false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bit is cleared under the lock, so hasPendingBindings reports false after this
            // pass, even though no view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static MineFeaturesBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, with a RuntimeException that
        // includes the tag it found.
        if (!"layout/mine_features_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineFeaturesBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
