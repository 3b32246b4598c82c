/*
 * Each load sends one request through the group service taken from AppContext's component. The
 * same isReflesh flag the caller passed is handed back with the month list on success, or on its
 * own on failure.
 */
package unnamed;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.advertisement.PBMonthAdGroupHotList;

/**
 * Asks GroupService for AD_LATELY_GROUP_HOT and hands the answer to the view.
 */
public class AdAwardPresenterImpl extends DetachablePresenter implements AdAwardPresenter {
    private final AdAwardView view;

    public AdAwardPresenterImpl(AdAwardView view) {
        this.view = view;
    }

    @Override
    public void loadAdLatelyGroupHot(final boolean isReflesh) {
        AppContext.component().groupService().getAdLatelyGroupHot(new ResponseCallback<PBMonthAdGroupHotList>() {
            @Override
            public void onSuccess(PBMonthAdGroupHotList pbMonthAdGroupHotList, int resultCode, String resultMessage) {
                view.onLoadSuccess(isReflesh, pbMonthAdGroupHotList);
            }

            @Override
            public void onFailure(PBMonthAdGroupHotList pbMonthAdGroupHotList, int resultCode, String resultMessage) {
                // The failure's body, result code and message are dropped; the view only learns
                // which kind of load failed.
                view.onLoadFailed(isReflesh);
            }
        });
    }
}
