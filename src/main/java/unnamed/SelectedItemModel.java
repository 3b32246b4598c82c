/*
 * Holds one selected PhotoInfo; setItem stores it without notifying bindings of the change.
 */
package unnamed;

import android.databinding.BaseObservable;

public class SelectedItemModel extends BaseObservable {
    public PhotoInfo item;

    public PhotoInfo getItem() {
        return item;
    }

    public void setItem(PhotoInfo item) {
        this.item = item;
    }
}
