/*
 * Contracts between the follow-match presenter and its receivers. A full list view gets lists,
 * single items, follow failures and empty or error states. A lighter callback takes only a list or
 * a loading signal.
 */
package unnamed;

import com.braviro.bobo.protocol.match.PBMatchList;

public interface MatchContracts {

    interface FollowContract extends Detachable {

        void setFollow(MatchListItem matchViewModel, boolean follow);

        void loadFollowMatches(int timestamp);

    }

    interface MatchListView {

        void showMatchList(PBMatchList matchList);

        void showMatch(MatchListItem matchViewModel);

        void onFollowFailed();

        void showEmpty();

        void showError();
    }

    interface MatchListCallback {

        void onMatchList(PBMatchList matchList);

        void showLoading();
    }
}
