/*
 * Groups the view and presenter contracts for the quiz screens. Each presenter is an abstract
 * DetachablePresenter whose fetch methods start a request, and its paired view interface receives
 * the results through success and failure callbacks. There are three pairs: latest quiz with quiz
 * list, bet list, and win user; the implementations in this package call these view methods from
 * their response callbacks.
 */
package unnamed;

import com.braviro.bobo.protocol.quiz.PBPwUserLatestQuizInfo;
import com.braviro.bobo.protocol.quiz.PBPwUserQuizList;
import com.braviro.bobo.protocol.user.PBWinUser;

import java.util.List;

public interface QuizContract {
    interface LatestQuizView {
        void onLatestQuiz(PBPwUserLatestQuizInfo pbPwUserLatestQuizInfo);

        void onQuizList(PBPwUserQuizList pbPwUserQuizList);

        void onQuizListFailure();

        void onLatestQuizFailure();
    }

    /**
     * Paired with LatestQuizView: fetchLatestQuiz and fetchQuizList report through separate
     * success and failure methods.
     */
    abstract class QuizListPresenter extends DetachablePresenter {

        public abstract void fetchLatestQuiz(String userId);

        public abstract void fetchQuizList(String userId, int offset, int pageSize);
    }

    interface QuizBetView {
        /**
         * isLoadingMore returns the flag that was passed to fetchBetList for the same request.
         */
        void onBetList(PBPwUserQuizList pbPwUserQuizList, boolean isLoadingMore);

        void onBetFailure(boolean isLoadMore);
    }

    abstract class QuizBetPresenter extends DetachablePresenter {

        public abstract void fetchBetList(String userId, int offset, int pageSize, boolean isLoadingMore);
    }

    /**
     * Receives the results of every WinUserPresenter request; the implementation decides which
     * callback each request triggers.
     */
    interface WinUserView {
        void onWinUserLoaded(PBWinUser pbWinUser);

        /**
         * The remind state arrives together with the user in one call.
         */
        void onWinUserRemindLoaded(PBWinUser pbWinUser, boolean isRemind);

        void onWinUserError(String errMsg);

        void onFollowSuccess();

        void onFollowFailure();

        void onRemindSuccess();

        void onRemindFailure();

        void onRankLoaded();

        void onRankFailure();

        void onRankEmpty();
    }

    abstract class WinUserPresenter extends DetachablePresenter {

        public abstract void fetchWinUser(String userId);

        /**
         * isFollowed is sent as given along with the target userId.
         */
        public abstract void setFollow(String userId, boolean isFollowed);

        public abstract void fetchRemindUsers(List<String> list);

        public abstract void fetchRank(String userId);

        public abstract void fetchLatestQuiz(String userId);
    }
}
