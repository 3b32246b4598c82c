/*
 * Presenter that loads and changes the user's followed matches through the remote match repository
 * and reports results either to a MatchListView or to a MatchListCallback. Each constructor fills
 * only one of those two targets. As a result, setFollow and loadFollowMatches need the view-based
 * constructor, and loadFollowMatchNumber needs the callback-based one. Both load calls register
 * their request with a RequestCanceller, and detach cancels both trackers.
 */
package unnamed;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.match.PBMatchList;
import com.squareup.wire.Message;

public class FollowMatchPresenter extends DetachablePresenter implements MatchContracts.FollowContract {

    private MatchContracts.MatchListView view;
    /**
     * Each load method hands its request to one of these two trackers, each labelled by its own
     * string, so detach can cancel both at once.
     */
    private RequestCanceller followMatchRequest = new RequestCanceller("GET_USER_FOLLOW_MATCH");
    private RequestCanceller followNumberRequest = new RequestCanceller("GET_USER_FOLLOW_MATCH_NUMBER");
    private MatchContracts.MatchListCallback callback;

    /**
     * Builds a presenter for the count path only; view stays null with this constructor.
     */
    public FollowMatchPresenter(MatchContracts.MatchListCallback criteria) {
        this.callback = criteria;
    }

    public FollowMatchPresenter(MatchContracts.MatchListView view) {
        this.view = view;
    }

    @Override
    public void setFollow(final MatchListItem match, boolean isFollow) {
        // The item is final because the anonymous listener reads it later. On success the same
        // item is passed back to view.showMatch; on failure the view gets onFollowFailed.
        AppContext.component().remoteMatchRepository().setMatchFollowed(match.getData(), isFollow, new AbstractResponseListener<Message>() {
            @Override
            public void onSuccessResponse(Message msg, int code, String message) {
                view.showMatch(match);
            }

            @Override
            public void onError(Message msg, int code, String message) {
                view.onFollowFailed();
            }
        });
    }

    @Override
    public void loadFollowMatches(int timestamp) {
        // The repository call's result is passed to followMatchRequest.track so that detach can
        // cancel it. On success the message is cast to PBMatchList and shown. On error the view
        // shows its empty state instead of a list.
        followMatchRequest.track(AppContext.component().remoteMatchRepository().getUserFollowMatches(timestamp,
                new AbstractResponseListener() {

                    public void showList(PBMatchList matchList, int code, String message) {
                        view.showMatchList(matchList);
                    }

                    public void showEmptyList(PBMatchList matchList, int code, String message) {
                        view.showEmpty();
                    }

                    @Override
                    public void onError(Message msg, int code, String message) {
                        this.showEmptyList((PBMatchList) msg, code, message);
                    }

                    @Override
                    public void onSuccessResponse(Message msg, int code, String message) {
                        this.showList((PBMatchList) msg, code, message);
                    }

                    @Override
                    public void onFinish() {
                        view.showError();
                    }

                }));
    }

    public void loadFollowMatchNumber(int timestamp) {
        // Sends the same repository request as loadFollowMatches, but tracks it with
        // followNumberRequest and reports to callback. A success delivers the list through
        // onMatchList, and an error triggers showLoading.
        followNumberRequest.track(AppContext.component().remoteMatchRepository().getUserFollowMatches(timestamp,
                new AbstractResponseListener() {

                    public void showList(PBMatchList matchList, int code, String message) {
                        callback.onMatchList(matchList);
                    }

                    public void showEmptyList(PBMatchList matchList, int code, String message) {
                        callback.showLoading();
                    }

                    @Override
                    public void onError(Message msg, int code, String message) {
                        this.showEmptyList((PBMatchList) msg, code, message);
                    }

                    @Override
                    public void onSuccessResponse(Message msg, int code, String message) {
                        this.showList((PBMatchList) msg, code, message);
                    }
                }));
    }

    @Override
    public void detach() {
        followMatchRequest.cancel();
        followNumberRequest.cancel();
    }
}
