/*
 * Passes adapter-view item clicks to the static GiftActivity.onItemClick with the bound activity,
 * the adapter view, the row view, the position i and the row id j.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.braviro.bobo.modules.user.activity.gift.GiftActivity;

public final class GiftItemClickListener implements AdapterView.OnItemClickListener {
    private final GiftActivity activity;

    private GiftItemClickListener(GiftActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call makes a new listener holding the given activity.
     */
    public static AdapterView.OnItemClickListener create(GiftActivity activity) {
        return new GiftItemClickListener(activity);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        GiftActivity.onItemClick(activity, adapterView, view, i, j);
    }
}
