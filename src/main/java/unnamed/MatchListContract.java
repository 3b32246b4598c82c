/*
 * Pairs a presenter for the match list, which can be detached and offers load and cancel, with the
 * view callbacks that presenter drives.
 */
package unnamed;

import com.braviro.bobo.protocol.match.PBMatchList;

public interface MatchListContract {

    public abstract class Presenter extends DetachablePresenter {
        public abstract void cancelRequest();

        public abstract void loadMatches();
    }

    interface MatchesView {
    	void showLoading();

        void showMatches(PBMatchList matchList);
    }

}
