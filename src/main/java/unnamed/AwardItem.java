package unnamed;

import android.databinding.BaseObservable;

import com.braviro.bobo.protocol.advertisement.PBAdOrder;

/**
 * One income order of the group owner's ad award list.
 */
public class AwardItem extends BaseObservable {
    public final PBAdOrder order;

    public AwardItem(PBAdOrder order) {
        this.order = order;
    }
}
