package unnamed;

import com.braviro.bobo.modules.kingpan.activity.attention.AttentionNewQuizFragment;

public final class QuizFragmentSupplier implements LazySource.Supplier {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    private static final LazySource.Supplier instance = new QuizFragmentSupplier();

    private QuizFragmentSupplier() {
    }

    public static LazySource.Supplier create() {
        return instance;
    }

    @Override
    public Object get() {
        // Reads the static quiz list afresh on each call.
        return AttentionNewQuizFragment.getQuizList();
    }
}
