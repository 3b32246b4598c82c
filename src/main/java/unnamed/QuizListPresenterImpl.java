/*
 * Presenter behind LatestQuizView with two independent requests: fetchQuizList pages through a
 * user's past quizzes via listUserOldQuiz, and fetchLatestQuiz loads the newest quiz info via
 * getLatestQuiz. Each request passes an anonymous ResponseCallback whose onSuccess and onError
 * hand off to local handlers. On success the handlers forward the payload to the view; on error
 * they run the inherited ResponseCallback.onError first and then signal the matching failure
 * callback. Only the view reference is kept, so the two requests can be issued in any order.
 */
package unnamed;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.quiz.PBPwUserLatestQuizInfo;
import com.braviro.bobo.protocol.quiz.PBPwUserQuizList;

public class QuizListPresenterImpl extends QuizContract.QuizListPresenter {

    private QuizContract.LatestQuizView view;

    public QuizListPresenterImpl(QuizContract.LatestQuizView view) {
        this.view = view;
    }

    @Override
    public void fetchQuizList(String userId, int offset, int pageSize) {
        // offset and pageSize are passed through unchanged; no position is stored here, so each
        // caller must compute the next offset.
        AppContext.component().pwQuizApi().listUserOldQuiz(userId, offset, pageSize, new ResponseCallback<PBPwUserQuizList>() {
            @Override
            public void onError(PBPwUserQuizList pbPwUserQuizList, int resultCode, String resultMessage) {
                handleQuizListFailure(pbPwUserQuizList, resultCode, resultMessage);
            }

            @Override
            public void onSuccess(PBPwUserQuizList pbPwUserQuizList, int resultCode, String resultMessage) {
                handleQuizList(pbPwUserQuizList, resultCode, resultMessage);
            }

            // Logs the payload, result code and message at debug level before handing the list to
            // the view.
            public void handleQuizList(PBPwUserQuizList pbPwUserQuizList, int resultCode, String resultMessage) {
                Logger.logDebug("call onSuccess(): pbPwUserQuizList = [%s], resultCode = [%s], resultMessage = [%s]",
                        pbPwUserQuizList, resultCode, resultMessage);
                view.onQuizList(pbPwUserQuizList);
            }

            // Inherited error handling runs before the view is told; the debug log records the
            // payload and result code between the two steps.
            public void handleQuizListFailure(PBPwUserQuizList pbPwUserQuizList, int resultCode, String resultMessage) {
                super.onError(pbPwUserQuizList, resultCode, resultMessage);
                Logger.logDebug("call onFailure(): pbPwUserQuizList = [%s], resultCode = [%s], resultMessage = [%s]",
                        pbPwUserQuizList, resultCode, resultMessage);
                view.onQuizListFailure();
            }


        });
    }

    @Override
    public void fetchLatestQuiz(String userId) {
        // Its callbacks do not depend on the list request, so the latest quiz and the list can
        // load at the same time.
        AppContext.component().pwQuizApi().getLatestQuiz(userId, new ResponseCallback<PBPwUserLatestQuizInfo>() {
            @Override
            public void onError(PBPwUserLatestQuizInfo pbPwUserLatestQuizInfo, int resultCode, String resultMessage) {
                handleLatestQuizFailure(pbPwUserLatestQuizInfo, resultCode, resultMessage);
            }

            @Override
            public void onSuccess(PBPwUserLatestQuizInfo pbPwUserLatestQuizInfo, int resultCode, String resultMessage) {
                handleLatestQuiz(pbPwUserLatestQuizInfo, resultCode, resultMessage);
            }

            // The payload goes to the view as is; unlike the list path, nothing is logged.
            public void handleLatestQuiz(PBPwUserLatestQuizInfo pbPwUserLatestQuizInfo, int resultCode, String resultMessage) {
                view.onLatestQuiz(pbPwUserLatestQuizInfo);
            }

            // Like the list failure path, the inherited onError runs before onLatestQuizFailure.
            public void handleLatestQuizFailure(PBPwUserLatestQuizInfo pbPwUserLatestQuizInfo, int resultCode, String resultMessage) {
                super.onError(pbPwUserLatestQuizInfo, resultCode, resultMessage);
                view.onLatestQuizFailure();
            }


        });
    }
}
