/*
 * Runnable tied to one exponent item fragment; running it calls the fragment's static
 * persistSelection hook, so it can be posted anywhere a Runnable is accepted.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.exponent.ExponentItemFragment;

public final class ExponentRunnable implements Runnable {
  private final ExponentItemFragment fragment;

  private ExponentRunnable(ExponentItemFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(ExponentItemFragment fragment) {
    return new ExponentRunnable(fragment);
  }

  @Override
  public void run() {
    ExponentItemFragment.persistSelection(fragment);
  }
}
