package unnamed;

/**
 * Loads the recent months' hot ad groups for an AdAwardView.
 */
public interface AdAwardPresenter {

    void loadAdLatelyGroupHot(boolean isReflesh);
}
