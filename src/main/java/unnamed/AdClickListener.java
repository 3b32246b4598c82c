package unnamed;

import android.view.View;

/**
 * Click listener that forwards image clicks to the advertisement holder's onAdClick handler.
 */
final class AdClickListener implements View.OnClickListener {

    private final MatchListAdapter2.AdViewHolder adHolder;

    private AdClickListener(MatchListAdapter2.AdViewHolder adHolder) {
        this.adHolder = adHolder;
    }

    public static View.OnClickListener create(MatchListAdapter2.AdViewHolder adHolder) {
        return new AdClickListener(adHolder);
    }

    @Override
    public void onClick(View view) {
        adHolder.onAdClick(view);
    }
}
