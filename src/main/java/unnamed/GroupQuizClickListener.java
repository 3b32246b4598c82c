/*
 * Adapts a view click into a call to the static GroupQuizActivity.submitQuiz, passing the activity
 * captured at creation and the clicked view.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.quiz.GroupQuizActivity;

public final class GroupQuizClickListener implements View.OnClickListener {
  private final GroupQuizActivity activity;

  private GroupQuizClickListener(GroupQuizActivity activity) {this.activity = activity;}

  public static View.OnClickListener create(GroupQuizActivity activity) {
    return new GroupQuizClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    GroupQuizActivity.submitQuiz(activity,view);
  }
}
