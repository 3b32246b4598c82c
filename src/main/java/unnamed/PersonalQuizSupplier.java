/*
 * One shared supplier whose get returns the value the personal quiz fragment gives as its cached
 * quiz list, so RxThreadUtils can obtain it as a result.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.win.PersonalQuizDetailFragment;

public final class PersonalQuizSupplier implements RxThreadUtils.ResultSupplier {
  private static final PersonalQuizSupplier INSTANCE = new PersonalQuizSupplier();

  private PersonalQuizSupplier() {
  }

  public static RxThreadUtils.ResultSupplier instance() {
    return INSTANCE;
  }

  @Override
  public Object get() {
    return PersonalQuizDetailFragment.getCachedQuizList();
  }
}
