package unnamed;

import com.braviro.bobo.protocol.advertisement.PBMonthAdGroupHotList;

/**
 * What AdAwardPresenter reports to the ad award screen: the months of hot groups, or a failed load.
 */
public interface AdAwardView {

    void onLoadSuccess(boolean isReflesh, PBMonthAdGroupHotList pbMonthAdGroupHotList);

    void onLoadFailed(boolean isReflesh);
}
