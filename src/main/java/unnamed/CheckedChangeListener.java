/*
 * Adapter from CompoundButton's checked-change callback to the owning
 * TopUserAdapter.UserViewHolder, whose onCheckedChange records or removes the row in the adapter's
 * checked map.
 */
package unnamed;

import android.widget.CompoundButton;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final TopUserAdapter.UserViewHolder holder;

    private CheckedChangeListener(TopUserAdapter.UserViewHolder holder) {
        this.holder = holder;
    }

    public static CompoundButton.OnCheckedChangeListener of(TopUserAdapter.UserViewHolder holder) {
        return new CheckedChangeListener(holder);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The button argument is passed along but ignored there; only isChecked decides between
        // put and remove.
        this.holder.onCheckedChange(compoundButton, isChecked);
    }
}
