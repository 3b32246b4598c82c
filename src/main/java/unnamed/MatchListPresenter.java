/*
 * Loads the current football matches for the signed-in user and pushes the result to a
 * MatchesView. Each request is registered with a RequestCanceller, and success shows the matches
 * while an error calls the view's showLoading.
 */
package unnamed;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.match.PBMatchList;
import com.braviro.bobo.protocol.match.PBSportType;

public class MatchListPresenter extends MatchListContract.Presenter {

    private MatchListContract.MatchesView view;
    /**
     * All requests go through this RequestCanceller, which is tagged "GET_CURRENT_PW_MATCH", so
     * cancelRequest can stop whichever call track() last registered.
     */
    private RequestCanceller request = new RequestCanceller("GET_CURRENT_PW_MATCH");

    public MatchListPresenter(MatchListContract.MatchesView view) {
        this.view = view;
    }

    @Override
    public void cancelRequest() {
        this.request.cancel();
    }


    @Override
    public void loadMatches() {
        // Arguments in order: the session user id, the FOOTBALL_MATCH sport value and the
        // configured team-name language. The anonymous listener reads the view field from the
        // enclosing presenter.
        this.request.track(AppContext.component().pwQuizApi().getCurrentMatch(AppContext.component().userSession().getUserId(), PBSportType.FOOTBALL_MATCH.getValue(), AppContext.component().localConfigStore().getTeamNameLanguage(), new AbstractResponseListener<PBMatchList>(){
            @Override
            public void onSuccessResponse(PBMatchList response, int cookie, String msg) {
            	view.showMatches(response);
            }


            @Override
            public void onError(PBMatchList response, int cookie, String msg) {
                // The base class's error handling runs first, and only then is the view switched
                // to its loading state.
                super.onError(response, cookie, msg);
                view.showLoading();
            }

        }));
    }

}
