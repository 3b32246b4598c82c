package unnamed;

public interface StatisticsContract {

    abstract class StatisticsPresenter extends DetachablePresenter {

        /**
         * Returns void, so results reach callers only through side effects.
         */
        public abstract void fetchUserStatistic();
    }

}
