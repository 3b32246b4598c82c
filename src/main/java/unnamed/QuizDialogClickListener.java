/*
 * Dialog button listener that captures a quiz, a callback and two text views, and on click passes
 * them, together with the dialog and the pressed button index, to the owning OddsFormatter's
 * onQuizDialogClick.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import com.braviro.bobo.protocol.quiz.PBPwUserQuiz;
import rx.functions.Action1;

final class QuizDialogClickListener implements DialogInterface.OnClickListener {
  private final OddsFormatter owner;
  private final PBPwUserQuiz quiz;
  private final Action1 callback;
  private final TextView titleView;
  private final TextView contentView;

  private QuizDialogClickListener(OddsFormatter owner, PBPwUserQuiz quiz, Action1 callback,
      TextView titleView, TextView contentView) {
    this.owner = owner;
    this.quiz = quiz;
    this.callback = callback;
    this.titleView = titleView;
    this.contentView = contentView;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    owner.onQuizDialogClick(quiz, callback, titleView, contentView, dialogInterface, i);
  }

  /**
   * The constructor is private, so this factory is the only way to build the listener.
   */
  public static DialogInterface.OnClickListener create(OddsFormatter owner, PBPwUserQuiz quiz,
      Action1 callback, TextView titleView, TextView contentView) {
    return new QuizDialogClickListener(owner, quiz, callback, titleView, contentView);
  }
}
