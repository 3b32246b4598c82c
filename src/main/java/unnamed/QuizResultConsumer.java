/*
 * Passes each loaded quiz list to the quiz fragment's static onQuizListLoaded, together with the
 * fragment given to create. A value that is not a PBPwUserQuizList fails the cast with
 * ClassCastException.
 */
package unnamed;

import rx.functions.Action1;

import com.braviro.bobo.modules.kingpan.activity.attention.AttentionNewQuizFragment;
import com.braviro.bobo.protocol.quiz.PBPwUserQuizList;

public final class QuizResultConsumer implements Action1 {
    private final AttentionNewQuizFragment fragment;

    private QuizResultConsumer(AttentionNewQuizFragment quizFragment) {
        this.fragment = quizFragment;
    }

    public static Action1 create(AttentionNewQuizFragment quizFragment) {
        return new QuizResultConsumer(quizFragment);
    }

    @Override
    public void call(Object obj) {
        AttentionNewQuizFragment.onQuizListLoaded(this.fragment, (PBPwUserQuizList) obj);
    }
}
