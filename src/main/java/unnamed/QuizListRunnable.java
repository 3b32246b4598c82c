/*
 * Runnable that captures a PBPwUserQuizList when it is created and, when run, hands that same
 * reference to the static handleQuizList method on whichever thread runs it.
 */
package unnamed;

import com.braviro.bobo.modules.kingpan.activity.look.LookRecordActivity$2;
import com.braviro.bobo.protocol.quiz.PBPwUserQuizList;

public final class QuizListRunnable implements Runnable {
    private final PBPwUserQuizList quizList;

    private QuizListRunnable(PBPwUserQuizList pBPwUserQuizList) {
        this.quizList = pBPwUserQuizList;
    }

    public static Runnable create(PBPwUserQuizList pBPwUserQuizList) {
        return new QuizListRunnable(pBPwUserQuizList);
    }

    @Override
    public void run() {
        LookRecordActivity$2.handleQuizList(this.quizList);
    }
}
