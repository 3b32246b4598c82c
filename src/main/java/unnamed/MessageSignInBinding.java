/*
 * Collects the views of a sign-in layout into public fields and binds no data. mapBindings fills
 * eleven slots: 0 is the root, and 1 to 10 come from the id table in the static block, which the
 * constructor casts to buttons, inputs, icons, rows and texts. Because there are no variables or
 * observed fields, invalidateAll and executeBindings only set and clear one flag. Any input or
 * click handling has to be attached through these fields.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MessageSignInBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button submitButton;
    public final EditText accountInput;
    public final EditText passwordInput;
    public final ImageView clearAccountIcon;
    public final ImageView showPasswordIcon;
    public final ImageView logoImage;
    public final LinearLayout accountRow;
    public final LinearLayout passwordRow;
    public final LinearLayout rootLayout;
    public final TextView forgotPasswordText;
    public final TextView registerText;
    private long dirtyFlags = -1L;

    public MessageSignInBinding(
            DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 11 covers the highest index in the id table, 10, plus the root at 0.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[3];
        this.accountInput = (EditText) bindings[2];
        this.passwordInput = (EditText) bindings[1];
        this.clearAccountIcon = (ImageView) bindings[8];
        this.showPasswordIcon = (ImageView) bindings[9];
        this.logoImage = (ImageView) bindings[10];
        this.accountRow = (LinearLayout) bindings[7];
        this.passwordRow = (LinearLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root has its layout tag cleared; the other views are found by id rather than by
        // tag.
        this.rootLayout.setTag(null);
        this.forgotPasswordText = (TextView) bindings[4];
        this.registerText = (TextView) bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 only keeps hasPendingBindings true until executeBindings runs once.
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
        // No variables are declared, so every id returns false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            // Clearing the flag is the whole pass; no view is written here.
            this.dirtyFlags = 0L;
        }
    }

    public static MessageSignInBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/message_sign_in_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new MessageSignInBinding(bindingComponent, view);
        }
    }

    static {
        // Null: no layout is included.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The index order here, not the field order, decides which cast in the constructor each
        // view meets, so the two must change together.
        sViewsWithIds.put(R.id.sign_in_password, 1);
        sViewsWithIds.put(R.id.sign_in_account, 2);
        sViewsWithIds.put(R.id.sign_in_submit, 3);
        sViewsWithIds.put(R.id.sign_in_forgot_password, 4);
        sViewsWithIds.put(R.id.sign_in_register, 5);
        sViewsWithIds.put(R.id.sign_in_password_row, 6);
        sViewsWithIds.put(R.id.sign_in_account_row, 7);
        sViewsWithIds.put(R.id.sign_in_clear, 8);
        sViewsWithIds.put(R.id.sign_in_show_password, 9);
        sViewsWithIds.put(R.id.sign_in_logo, 10);
    }
}
