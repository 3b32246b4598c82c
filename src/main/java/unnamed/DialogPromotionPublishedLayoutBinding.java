/*
 * Binds the promotion dialog's countdown TextView to a CountdownText and writes its styled text on
 * each rebind. Bit 0x1 of dirtyFlags marks a new or changed countdown and bit 0x2 marks a full
 * refresh. Setters and invalidateAll set these bits under the object lock and request a rebind.
 * executeBindings then takes and clears the bits and updates the view.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.qiniu.R;

/**
 * Binding of dialog_promotion_published_layout: the time left of a running post promotion (CountdownText).
 */
public class DialogPromotionPublishedLayoutBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.promotion_countdown_text, 1);
    }

    public final TextView countdownText;
    private CountdownText countdown;
    private long dirtyFlags = -1;

    public DialogPromotionPublishedLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Two binding slots are mapped, and sViewsWithIds puts the countdown view in slot 1, which
        // is the slot read on the next line.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        this.countdownText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static DialogPromotionPublishedLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must match this layout's tag, or bind throws instead of binding the wrong
        // layout.
        if ("layout/dialog_promotion_published_layout_0".equals(view.getTag())) {
            return new DialogPromotionPublishedLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setCountdown(CountdownText countdown) {
        this.countdown = countdown;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 rather than OR-ing it drops a pending 0x1, which is harmless because
            // executeBindings tests both bits together.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 5 is accepted, and any other id returns false so the caller knows it
        // was not handled.
        if (variableId == 5) {
            setCountdown((CountdownText) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a setCountdown arriving
            // during the update sets fresh bits and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CountdownText countdown = this.countdown;
        // With a null countdown the view keeps whatever text it had, and it is not cleared.
        if ((dirtyFlags & 0x3) != 0 && countdown != null) {
            countdownText.setText(countdown.buildSpannable());
        }
    }
}
