/*
 * Presenter that loads one page of a user's view history through pwQuizApi().listUserViewHistory
 * and reports the result to a QuizBetView. The callback captures isLoadMore and passes it back on
 * both success and failure, so the view receives the same flag it asked with.
 */
package unnamed;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.quiz.PBPwUserQuizList;

public class QuizBetPresenterImpl extends QuizContract.QuizBetPresenter {

    private QuizContract.QuizBetView view;

    public QuizBetPresenterImpl(QuizContract.QuizBetView view) {
        this.view = view;
    }

    @Override
    public void fetchBetList(String userId, int offset, int pageSize, boolean isLoadMore) {
        // offset and pageSize go straight to the API; no paging position is stored here, so the
        // caller must supply the next offset itself.
        AppContext.component().pwQuizApi().listUserViewHistory(userId, offset, pageSize, new ResponseCallback<PBPwUserQuizList>() {

            @Override
            public void onError(PBPwUserQuizList pbPwUserQuizList, int resultCode, String resultMessage) {
                handleBetListFailure(pbPwUserQuizList, resultCode, resultMessage);
            }

            @Override
            public void onSuccess(PBPwUserQuizList pbPwUserQuizList, int resultCode, String resultMessage) {
                handleBetList(pbPwUserQuizList, resultCode, resultMessage);
            }

            // Logs the payload and result code at debug level, then hands the list to the view
            // unchanged.
            public void handleBetList(PBPwUserQuizList pbPwUserQuizList, int resultCode, String resultMessage) {
                Logger.logDebug("call onSuccess(): pbPwUserQuizList = [%s], resultCode = [%s], resultMessage = [%s]",
                        pbPwUserQuizList, resultCode, resultMessage);
                view.onBetList(pbPwUserQuizList, isLoadMore);
            }

            public void handleBetListFailure(PBPwUserQuizList pbPwUserQuizList, int resultCode, String resultMessage) {
                // The inherited ResponseCallback.onError runs first; only then is the view told
                // that this request failed.
                super.onError(pbPwUserQuizList, resultCode, resultMessage);
                view.onBetFailure(isLoadMore);
            }


        });
    }
}
