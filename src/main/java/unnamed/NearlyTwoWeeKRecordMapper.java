/*
 * Shared stateless RxJava Func1 that casts each incoming item to PBPwUserQuiz and converts it with
 * NearlyTwoWeeKRecordFragment.toRecordViewModel; an item of any other type fails with
 * ClassCastException.
 */
package unnamed;

import com.braviro.bobo.modules.kingpan.activity.person.ui.NearlyTwoWeeKRecordFragment;
import com.braviro.bobo.protocol.quiz.PBPwUserQuiz;
import rx.functions.Func1;

public final class NearlyTwoWeeKRecordMapper implements Func1 {
    private static final NearlyTwoWeeKRecordMapper INSTANCE = new NearlyTwoWeeKRecordMapper();

    private NearlyTwoWeeKRecordMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return NearlyTwoWeeKRecordFragment.toRecordViewModel((PBPwUserQuiz) obj);
    }
}
