/*
 * Turns clicks into calls to the personal quiz fragment's static retry-click dispatcher,
 * forwarding the fragment captured by create together with the clicked view.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.win.PersonalQuizDetailFragment;

public final class PersonalQuizClickListener implements View.OnClickListener {
  private final PersonalQuizDetailFragment fragment;

  private PersonalQuizClickListener(PersonalQuizDetailFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(PersonalQuizDetailFragment fragment) {
    return new PersonalQuizClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    PersonalQuizDetailFragment.dispatchRetryClick(fragment, view);
  }
}
