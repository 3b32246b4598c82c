/*
 * Declares the contract for a single post screen, pairing a presenter that starts requests by post
 * id with a view that receives their outcomes. PostPresenterImpl implements the presenter and
 * reports each result through one PostView method.
 */
package unnamed;

import com.braviro.bobo.protocol.order.PBGiftTransaction;
import com.braviro.bobo.protocol.post.PBPost;

public class PostContract {
    public interface PostPresenter extends Detachable {
        void loadPost(String postId);

        void submitAction(String postId, Integer action);

        void rewardPost(String postId, String targetUserId, Integer giftCoin);

        void joinGroup(String groupId, String postId, Integer group, Integer leftDays);

        void refreshPost(String postId);

        void setTop(String postId);

        void cancelTop(String postId);

        void deletePost(String postId);

        void unlockPost(String postId);
    }

    public interface PostView {

        void onActionSuccess();

        void onBalanceNotEnough();

        void onPostLoaded(PBPost post);

        /**
         * PostPresenterImpl passes true after setTop and false after cancelTop.
         */
        void onTopChanged(PBPost post, boolean success);

        void onPostRefreshed(PBPost post);

        void onPostDeleted();

        void onRewardSent(PBGiftTransaction transaction);

        void onPostUnlocked(PBPost post);

        void onError(int resultCode, String resultMsg);

        void onJoinSuccess();

    }
}
