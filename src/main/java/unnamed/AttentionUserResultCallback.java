package unnamed;

import com.braviro.bobo.modules.kingpan.activity.attention.AttentionUserFragment;
import com.braviro.bobo.protocol.quiz.PBPwTopUserList;
import rx.functions.Action1;

/**
 * An Action1 that passes its argument to onUserListResult. The argument must be a PBPwTopUserList, or
 * the cast throws.
 */
public final class AttentionUserResultCallback implements Action1 {
    private final AttentionUserFragment fragment;

    private AttentionUserResultCallback(AttentionUserFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 of(AttentionUserFragment fragment) {
        return new AttentionUserResultCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        AttentionUserFragment.onUserListResult(this.fragment, (PBPwTopUserList) obj);
    }
}
