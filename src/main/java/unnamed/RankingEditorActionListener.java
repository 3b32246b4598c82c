/*
 * Forwards editor actions from a text field, with the action id and key event, to
 * RankingFragment.invokeOnSearchAction for the captured fragment.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.braviro.bobo.modules.kingpan.activity.ranking.RankingFragment;

public final class RankingEditorActionListener implements TextView.OnEditorActionListener {
  private final RankingFragment fragment;

  private RankingEditorActionListener(RankingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
    // The boolean is returned as is, which tells TextView whether the action was consumed.
    return RankingFragment.invokeOnSearchAction(fragment, textView, i, keyEvent);
  }

  public static TextView.OnEditorActionListener create(RankingFragment fragment) {
    return new RankingEditorActionListener(fragment);
  }
}
