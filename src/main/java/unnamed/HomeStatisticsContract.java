package unnamed;

public interface HomeStatisticsContract {

    /**
     * Notified after a statistics response updates the unread count.
     */
    interface HomeStatisticsListener {
        void onFinished();
    }

    abstract class BaseStatisticsPresenter extends DetachablePresenter {
    }
}
