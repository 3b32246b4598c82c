package unnamed;

import android.databinding.BaseObservable;

public class SelectedItemModel extends BaseObservable {
    public PanelOptions item;

    public PanelOptions getItem() {
        return item;
    }

    /**
     * Does not notify, so bound views refresh only when rebound.
     */
    public void setItem(PanelOptions item) {
        this.item = item;
    }
}
