package unnamed;

import com.braviro.bobo.modules.groups.activity.win.PersonalQuizDetailFragment;

/**
 * Holds no state, so one shared instance serves every caller. get returns the fragment's cached
 * quiz list.
 */
public final class PersonalQuizSupplier implements ThreadUtils2.ResultSupplier {
  private static final PersonalQuizSupplier INSTANCE = new PersonalQuizSupplier();

  private PersonalQuizSupplier() {
  }

  public static ThreadUtils2.ResultSupplier instance() {
    return INSTANCE;
  }

  @Override
  public Object get() {
    return PersonalQuizDetailFragment.getCachedQuizList();
  }
}
