/*
 * Touch listener tied to an exponent item fragment; the boolean returned by the fragment's static
 * dispatchTouch becomes the onTouch result, which tells Android whether the event was consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.braviro.bobo.modules.live.activity.exponent.ExponentItemFragment;

public final class ExponentTouchListener implements View.OnTouchListener {
  private final ExponentItemFragment fragment;

  private ExponentTouchListener(ExponentItemFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnTouchListener create(ExponentItemFragment fragment) {
    return new ExponentTouchListener(fragment);
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return ExponentItemFragment.dispatchTouch(fragment, view, event);
  }
}
