/*
 * Dialog button listener that captures a fragment, a quiz type and a bet when it is created; on
 * click it forwards them, with the dialog and button index, to KingPanFragment.onSubmitClick.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.braviro.bobo.modules.kingpan.activity.index.KingPanFragment;

public final class KingPanIndexedClickListener implements OnClickListener {
    private final KingPanFragment fragment;
    /**
     * Both values are fixed at creation, so a different quiz type or bet needs a new listener from
     * create.
     */
    private final int quizType;
    private final int userBet;

    private KingPanIndexedClickListener(KingPanFragment fragment, int quizType, int userBet) {
        this.fragment = fragment;
        this.quizType = quizType;
        this.userBet = userBet;
    }

    public static OnClickListener create(KingPanFragment fragment, int quizType, int userBet) {
        return new KingPanIndexedClickListener(fragment, quizType, userBet);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        KingPanFragment.onSubmitClick(this.fragment, this.quizType, this.userBet, dialog, which);
    }
}
