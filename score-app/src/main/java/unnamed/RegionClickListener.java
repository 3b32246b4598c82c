package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Zq_RepositoryActivity;

/** A region button of the football repository: shows that region's countries. */
public class RegionClickListener implements View.OnClickListener {
    Zq_RepositoryActivity a;
    Region region;

    public RegionClickListener(Zq_RepositoryActivity a, Region region) { this.a = a; this.region = region; }

    @Override
    public void onClick(View v) {
        a.dataProvider.setRegion(region);
        com.garvavio.mobile.score.activity.main.Zq_RepositoryActivity.refreshRegionSelection(a);
        a.onDataReady(a.dataProvider.getCountries());
    }
}
