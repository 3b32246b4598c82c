/*
 * Supplies the quiz fragment's static getQuizList result each time get is called, from one shared
 * instance with no state that create hands out.
 */
package unnamed;

import com.braviro.bobo.modules.kingpan.activity.attention.AttentionNewQuizFragment;

public final class QuizFragmentSupplier implements RxThreadUtils.ResultSupplier {
    private static final RxThreadUtils.ResultSupplier instance = new QuizFragmentSupplier();

    private QuizFragmentSupplier() {
    }

    public static RxThreadUtils.ResultSupplier create() {
        return instance;
    }

    @Override
    public Object get() {
        return AttentionNewQuizFragment.getQuizList();
    }
}
