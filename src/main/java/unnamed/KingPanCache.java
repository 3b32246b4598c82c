package unnamed;

import com.braviro.bobo.protocol.quiz.PBPwUserQuizList;
import com.braviro.bobo.protocol.user.PBWinUser;

/**
 * The KingPan pages' cache in the current user's store: a viewed user's profile and the first page of the
 * viewing record.
 */
public class KingPanCache {

    public static PBWinUser getCachedUser(String userId) {
        return UserDb.getInstance().getProto("pw_user_" + userId, PBWinUser.class);
    }

    public static void clearCachedUser(String userId) {
        UserDb.getInstance().remove("pw_user_" + userId);
    }

    /** The viewing record's first page as a list (empty when none is cached). */
    public static java.util.List cachedQuizzes() {
        PBPwUserQuizList list = UserDb.getInstance().getProto("pw_view_history", PBPwUserQuizList.class);
        return list == null ? new java.util.ArrayList() : list.userQuizes;
    }

    public static void cacheQuizzes(PBPwUserQuizList list) {
        UserDb.getInstance().putProto("pw_view_history", list);
    }

    /** The user whose KingPan page waits for a login to finish ("Person_Record"), or null. */
    private static String pendingUserId;

    public static void setPendingUserId(String userId) {
        pendingUserId = userId;
    }

    public static String getPendingUserId() {
        return pendingUserId;
    }

    public static void clearPendingUserId() {
        pendingUserId = null;
    }
}
