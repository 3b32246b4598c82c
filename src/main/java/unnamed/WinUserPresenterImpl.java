/*
 * Presenter for WinUserView: each method sends one pwQuizApi request and maps its success and
 * error callbacks to view methods. fetchWinUser calls clearQuizHistory and reports onWinUserLoaded
 * or onFollowFailure. fetchRemindUsers calls unfollowUsers and reports onRankFailure or
 * onRankEmpty, while fetchRank calls followUser and reports onFollowSuccess or onRankLoaded.
 * fetchLatestQuiz reports onWinUserRemindLoaded or onRemindFailure, and setFollow reports
 * onRemindSuccess or onWinUserError. Only the view is stored, so no state is shared between
 * requests.
 */
package unnamed;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.quiz.PBPwUserLatestQuizInfo;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;

import java.util.List;

public class WinUserPresenterImpl extends QuizContract.WinUserPresenter {

    private QuizContract.WinUserView view;

    public WinUserPresenterImpl(QuizContract.WinUserView view) {
        this.view = view;
    }

    @Override
    public void fetchWinUser(String userId) {
        // The userId is the only input; the returned PBWinUser is passed to the view unchanged.
        AppContext.component().pwQuizApi().clearQuizHistory(userId,new ResponseCallback<PBWinUser>(){

            @Override
            public void onError(PBWinUser pbWinUser, int resultCode, String resultMessage) {
                handleWinUserError(pbWinUser, resultCode, resultMessage);
            }

            @Override
            public void onSuccess(PBWinUser pbWinUser, int resultCode, String resultMessage) {
                handleWinUser(pbWinUser, resultCode, resultMessage);
            }

            public void handleWinUser(PBWinUser pbWinUser, int resultCode, String resultMessage) {
                view.onWinUserLoaded(pbWinUser);
            }

            // The inherited ResponseCallback.onError runs before the view callback.
            public void handleWinUserError(PBWinUser pbWinUser, int resultCode, String resultMessage) {
                super.onError(pbWinUser, resultCode, resultMessage);
                view.onFollowFailure();
            }


        });
    }

    @Override
    public void fetchRemindUsers(List<String> strings) {
        // The id list is passed through as given; only which callback fires matters, because the
        // response message is never read.
        AppContext.component().pwQuizApi().unfollowUsers(strings,new ResponseCallback<Message>(){
            @Override
            public void onSuccess(Message message, int resultCode, String resultMessage) {
                view.onRankFailure();
            }

            @Override
            public void onError(Message t, int resultCode, String resultMessage) {
                super.onError(t, resultCode, resultMessage);
                view.onRankEmpty();
            }


        });
    }

    @Override
    public void fetchRank(String userId) {
        // The response body is ignored; success and error each trigger one fixed view method.
        AppContext.component().pwQuizApi().followUser(userId,new ResponseCallback<Message>(){
            @Override
            public void onSuccess(Message message, int resultCode, String resultMessage) {
                view.onFollowSuccess();
            }

            @Override
            public void onError(Message t, int resultCode, String resultMessage) {
                super.onError(t, resultCode, resultMessage);
                view.onRankLoaded();
            }


        });
    }

    @Override
    public void fetchLatestQuiz(String userId) {
        AppContext.component().pwQuizApi().getLatestQuiz(userId,new ResponseCallback<PBPwUserLatestQuizInfo>(){

            @Override
            public void onError(PBPwUserLatestQuizInfo pbPwUserLatestQuizInfo, int resultCode, String resultMessage) {
                handleLatestQuizError(pbPwUserLatestQuizInfo, resultCode, resultMessage);
            }

            @Override
            public void onSuccess(PBPwUserLatestQuizInfo pbPwUserLatestQuizInfo, int resultCode, String resultMessage) {
                handleLatestQuiz(pbPwUserLatestQuizInfo, resultCode, resultMessage);
            }

            // Reads fields of the payload, so the success payload must be non-null; user and
            // isRemind are handed over in one call.
            public void handleLatestQuiz(PBPwUserLatestQuizInfo pbPwUserLatestQuizInfo, int resultCode, String resultMessage) {
                view.onWinUserRemindLoaded(pbPwUserLatestQuizInfo.user, pbPwUserLatestQuizInfo.isRemind);
            }

            // The inherited onError runs first, then onRemindFailure.
            public void handleLatestQuizError(PBPwUserLatestQuizInfo pbPwUserLatestQuizInfo, int resultCode, String resultMessage) {
                super.onError(pbPwUserLatestQuizInfo, resultCode, resultMessage);
                view.onRemindFailure();
            }


        });
    }

    @Override
    public void setFollow(String userId, boolean isFollowed) {
        // The first argument is the logged-in user's id from userSession and the second is the
        // target id; isFollowed is passed through unchanged.
        AppContext.component().pwQuizApi().setFollowRemind(AppContext.component().userSession().getUserId(), userId, isFollowed, new ResponseCallback<Message>() {
            @Override
            public void onSuccess(Message message, int resultCode, String resultMessage) {
                view.onRemindSuccess();
            }

            // Unlike the other error paths in this class, it skips the inherited onError and
            // passes only resultMessage to the view.
            @Override
            public void onError(Message t, int resultCode, String resultMessage) {
                view.onWinUserError(resultMessage);
            }
        });
    }
}
