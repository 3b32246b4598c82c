/*
 * Binds a PromotionDurationModel to the hours field and the cost text. setPromotion, or
 * setVariable with id 5, stores the model, observes it in slot 0 and sets bit 0x1. Changes in the
 * model also set 0x1 through onFieldChange, while invalidateAll sets 0x2. executeBindings then
 * copies the model's hours into the EditText when they differ and rewrites the cost text.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.qiniu.R;

/**
 * Binding of dialog_promotion_publish_layout: the hours typed for a post promotion and its cost (PromotionDurationModel).
 */
public class DialogPromotionPublishLayoutBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.promotion_hours_edit, 1);
        sViewsWithIds.put(R.id.promotion_cost_text, 2);
    }

    public final EditText hoursEdit;
    public final TextView costText;
    private PromotionDurationModel promotion;
    private long dirtyFlags = -1;

    public DialogPromotionPublishLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument, 1, reserves one observable slot; updateRegistration(0, ...) in
        // setPromotion fills it.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.hoursEdit = (EditText) bindings[1];
        this.costText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static DialogPromotionPublishLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/dialog_promotion_publish_layout_0".equals(view.getTag())) {
            return new DialogPromotionPublishLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setPromotion(PromotionDurationModel promotion) {
        // Registering before storing moves observation from any earlier model to this one. A
        // change on a replaced model therefore no longer marks this binding dirty.
        updateRegistration(0, promotion);
        this.promotion = promotion;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing clears a pending 0x1. That loses nothing, because
            // executeBindings tests 0x3 and 0x2 alone triggers a full pass.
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
        // Only variable id 5 is accepted, and its value must be a PromotionDurationModel or the
        // cast throws ClassCastException. Any other id is refused with false.
        if (variableId == 5) {
            setPromotion((PromotionDurationModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change the observed model reports, whatever its field id, marks the binding for a
        // rebind.
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PromotionDurationModel promotion = this.promotion;
        // With no model set, nothing is touched and the views keep what they showed. For example,
        // a pass with only 0x1 and a model refreshes the text and cost but adds no watcher.
        if ((dirtyFlags & 0x3) != 0 && promotion != null) {
            // Watchers are attached only on a 0x2 pass, not on every model change, so a plain
            // setPromotion adds no further listeners.
            if ((dirtyFlags & 0x2) != 0) {
                // the hours are bound both ways: what is typed is the promotion's hoursText (the dialog's result reads it)
                hoursEdit.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        promotion.setHoursText(s.toString());
                    }
                });
                hoursEdit.addTextChangedListener(promotion.createHoursWatcher());
            }
            // The equality check keeps setText from refiring the watchers above when nothing
            // changed. For example, while the user types "3", the model already holds "3", so the
            // EditText is left alone.
            if (!hoursEdit.getText().toString().equals(promotion.getHoursText())) {
                hoursEdit.setText(promotion.getHoursText());
            }
            // The cost text is refreshed on every pass that has a model, even when only bit 0x1 is
            // set.
            costText.setText(ViewUtils.getString(R.string.promotion_cost, promotion.getTotalCost()));
        }
    }
}
