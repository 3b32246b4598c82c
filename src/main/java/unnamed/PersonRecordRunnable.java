/*
 * Runnable that captures a PersonRecordFragment and a PBPwUserQuizList at creation and, each time
 * it runs, passes both to the static PersonRecordFragment.invokeCacheHistory.
 */
package unnamed;

import com.braviro.bobo.modules.kingpan.activity.person.ui.PersonRecordFragment;
import com.braviro.bobo.protocol.quiz.PBPwUserQuizList;

public final class PersonRecordRunnable implements Runnable {
    private final PersonRecordFragment fragment;
    private final PBPwUserQuizList list;

    private PersonRecordRunnable(PersonRecordFragment fragment, PBPwUserQuizList quizList) {
        this.fragment = fragment;
        this.list = quizList;
    }

    /**
     * Build a new instance for each list; the list given here is the one used by every later run.
     */
    public static Runnable create(PersonRecordFragment fragment, PBPwUserQuizList quizList) {
        return new PersonRecordRunnable(fragment, quizList);
    }

    @Override
    public void run() {
        PersonRecordFragment.invokeCacheHistory(this.fragment, this.list);
    }
}
