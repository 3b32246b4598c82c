/*
 * Switches the football repository to one region: a tap stores the region in the data provider,
 * redraws the region buttons' selection, and then passes that region's countries to onDataReady.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Zq_RepositoryActivity;

/** A region button of the football repository: shows that region's countries. */
public class RegionClickListener implements View.OnClickListener {
    Zq_RepositoryActivity activity;
    Region region;

    public RegionClickListener(Zq_RepositoryActivity activity, Region region) { this.activity = activity; this.region = region; }

    @Override
    public void onClick(View v) {
        // Must run first, so that getCountries below answers for the new region.
        activity.dataProvider.setRegion(region);
        com.garvavio.mobile.score.activity.main.Zq_RepositoryActivity.refreshRegionSelection(activity);
        activity.onDataReady(activity.dataProvider.getCountries());
    }
}
