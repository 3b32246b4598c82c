package unnamed;

import android.databinding.BaseObservable;

import com.braviro.bobo.protocol.advertisement.PBAdAdvertiserGroupListRsp;

/**
 * Header of the advertiser's detail list: the answer with yesterday's total.
 */
public class AdDetailHeaderItem extends BaseObservable {
    public final PBAdAdvertiserGroupListRsp summaryTotal;

    public AdDetailHeaderItem(PBAdAdvertiserGroupListRsp summaryTotal) {
        this.summaryTotal = summaryTotal;
    }
}
