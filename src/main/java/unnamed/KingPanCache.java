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
}
