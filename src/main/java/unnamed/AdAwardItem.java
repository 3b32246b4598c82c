package unnamed;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;

import com.braviro.bobo.R;
import com.braviro.bobo.protocol.advertisement.PBAdGroupHot;

/**
 * One row of a month's hot ad groups: the group and its rank (from 1); the first three ranks show a badge
 * instead of the number.
 */
public class AdAwardItem extends BaseObservable {
    private static final int[] BADGES = {R.drawable.ic_ad_award_first, R.drawable.ic_ad_award_second, R.drawable.ic_ad_award_third};

    public final PBAdGroupHot groupHot;
    public final PBAdGroupHot activityGroup;
    public final int maxBid;

    public AdAwardItem(PBAdGroupHot groupHot, int rank) {
        this.groupHot = groupHot;
        this.activityGroup = groupHot;
        this.maxBid = rank;
    }

    public boolean isAwardBadge() {
        return maxBid >= 1 && maxBid <= BADGES.length;
    }

    public Drawable getAwardBadge() {
        return isAwardBadge() ? ViewUtils.getDrawable(BADGES[maxBid - 1]) : null;
    }
}
