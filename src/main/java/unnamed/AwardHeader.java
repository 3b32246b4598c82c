package unnamed;

import android.databinding.BaseObservable;

import com.braviro.bobo.protocol.advertisement.PBAdGroupAwardRsp;

/**
 * The group owner's ad award totals shown above the income list.
 */
public class AwardHeader extends BaseObservable {
    public final PBAdGroupAwardRsp award;

    public AwardHeader(PBAdGroupAwardRsp award) {
        this.award = award;
    }
}
