package unnamed;

import android.databinding.BaseObservable;

import com.braviro.bobo.protocol.group.PBAdPublish;

/**
 * One publisher of last month's ad list, with its place in the list (from 1).
 */
public class PublisherItem extends BaseObservable {
    public final PBAdPublish adPublish;
    public final int index;

    public PublisherItem(PBAdPublish adPublish, int index) {
        this.adPublish = adPublish;
        this.index = index;
    }
}
