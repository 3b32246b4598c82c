package unnamed;

import com.braviro.bobo.modules.kingpan.activity.attention.AttentionNewQuizFragment;

public final class QuizFragmentSupplier implements ThreadUtils2.ResultSupplier {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    private static final ThreadUtils2.ResultSupplier instance = new QuizFragmentSupplier();

    private QuizFragmentSupplier() {
    }

    public static ThreadUtils2.ResultSupplier create() {
        return instance;
    }

    @Override
    public Object get() {
        // Reads the static quiz list afresh on each call.
        return AttentionNewQuizFragment.getQuizList();
    }
}
