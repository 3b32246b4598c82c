/*
 * Forwards a click on an advertisement image to the AdViewHolder it was created for, whose
 * onAdClick hands that holder's current ad to the list listener.
 */
package unnamed;

import android.view.View;

final class AdClickListener implements View.OnClickListener {

    private final LiveMatchListAdapter.AdViewHolder adHolder;

    private AdClickListener(LiveMatchListAdapter.AdViewHolder adHolder) {
        this.adHolder = adHolder;
    }

    public static View.OnClickListener create(LiveMatchListAdapter.AdViewHolder adHolder) {
        return new AdClickListener(adHolder);
    }

    @Override
    public void onClick(View view) {
        adHolder.onAdClick(view);
    }
}
