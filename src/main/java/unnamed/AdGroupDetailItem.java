package unnamed;

import android.databinding.BaseObservable;

import com.braviro.bobo.R;
import com.braviro.bobo.protocol.advertisement.PBAdOrder;

/**
 * One ad order of a group: its day, amount and view count.
 */
public class AdGroupDetailItem extends BaseObservable {
    public final PBAdOrder order;

    public AdGroupDetailItem(PBAdOrder order) {
        this.order = order;
    }

    public String getTimeText() {
        return new DateFormatter(NullSafe.toLong(order.date)).format();
    }

    public String getSubtitle() {
        return ViewUtils.getString(R.string.ad_detail_spent, String.valueOf(NullSafe.toFloat(order.rmbAmount)));
    }
}
