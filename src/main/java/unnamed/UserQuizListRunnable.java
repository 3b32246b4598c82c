/*
 * Runnable that captures one PBPwUserQuizList and, when run, hands it to the static
 * AttentionNewQuizFragment$3.cacheQuizListFrom.
 */
package unnamed;

import com.braviro.bobo.modules.kingpan.activity.attention.AttentionNewQuizFragment$3;
import com.braviro.bobo.protocol.quiz.PBPwUserQuizList;

public final class UserQuizListRunnable implements Runnable {
    private final PBPwUserQuizList list;

    private UserQuizListRunnable(PBPwUserQuizList list) {
        this.list = list;
    }

    public static Runnable create(PBPwUserQuizList list) {
        return new UserQuizListRunnable(list);
    }

    @Override
    public void run() {
        AttentionNewQuizFragment$3.cacheQuizListFrom(this.list);
    }
}
