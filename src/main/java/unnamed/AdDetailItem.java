package unnamed;

import android.databinding.BaseObservable;

import com.braviro.bobo.R;
import com.braviro.bobo.protocol.advertisement.PBAdGroupOrderDetail;

/**
 * One group of the advertiser's detail list, with its balance and the amount spent.
 */
public class AdDetailItem extends BaseObservable {
    public final PBAdGroupOrderDetail orderDetail;
    public final PBAdGroupOrderDetail summary;

    public AdDetailItem(PBAdGroupOrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        this.summary = orderDetail;
    }

    public String getTimeText() {
        return ViewUtils.getString(R.string.ad_detail_spent, String.valueOf(NullSafe.toFloat(summary.rmbAmount)));
    }
}
