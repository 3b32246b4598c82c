package unnamed;

import com.braviro.bobo.modules.kingpan.activity.person.ui.NearlyTwoWeeKRecordFragment;
import com.braviro.bobo.protocol.quiz.PBPwUserQuiz;

public final class NearlyTwoWeeKRecordMapper implements Mapper {
    private static final NearlyTwoWeeKRecordMapper INSTANCE = new NearlyTwoWeeKRecordMapper();

    private NearlyTwoWeeKRecordMapper() {
    }

    public static Mapper getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        // Input must be a PBPwUserQuiz. Any other object throws ClassCastException at this cast.
        return NearlyTwoWeeKRecordFragment.toRecordViewModel((PBPwUserQuiz) obj);
    }
}
