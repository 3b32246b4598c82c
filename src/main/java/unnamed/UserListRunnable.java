/*
 * Runnable that holds one PBPwTopUserList and, when run, passes it to the static
 * AttentionUserFragment$3.cacheUserListFrom.
 */
package unnamed;

import com.braviro.bobo.modules.kingpan.activity.attention.AttentionUserFragment$3;
import com.braviro.bobo.protocol.quiz.PBPwTopUserList;

public final class UserListRunnable implements Runnable {
    private final PBPwTopUserList list;

    private UserListRunnable(PBPwTopUserList list) {
        this.list = list;
    }

    public static Runnable create(PBPwTopUserList list) {
        return new UserListRunnable(list);
    }

    @Override
    public void run() {
        AttentionUserFragment$3.cacheUserListFrom(this.list);
    }
}
