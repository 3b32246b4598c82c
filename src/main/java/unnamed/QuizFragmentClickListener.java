/*
 * Routes clicks on any view it is attached to into the quiz fragment's static onViewClick, passing
 * the fragment it was created with and the clicked view; create makes a new listener for each
 * fragment.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.kingpan.activity.attention.AttentionNewQuizFragment;

public final class QuizFragmentClickListener implements View.OnClickListener {
    private final AttentionNewQuizFragment fragment;

    private QuizFragmentClickListener(AttentionNewQuizFragment quizFragment) {
        this.fragment = quizFragment;
    }

    public static View.OnClickListener create(AttentionNewQuizFragment quizFragment) {
        return new QuizFragmentClickListener(quizFragment);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AttentionNewQuizFragment.onViewClick(this.fragment, view);
    }
}
