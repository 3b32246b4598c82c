/*
 * Routes keyboard editor actions from a TextView to GroupsMainFragment's static search handler for
 * the captured fragment.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
  private final GroupsMainFragment fragment;

  private SearchEditorActionListener(GroupsMainFragment fragment) {
    this.fragment = fragment;
  }

  public static TextView.OnEditorActionListener create(GroupsMainFragment fragment) {
    return new SearchEditorActionListener(fragment);
  }

  @Override public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    // The handler's boolean becomes the return value. True tells Android the action was consumed,
    // and false lets the default handling run.
    return GroupsMainFragment.callOnSearchAction(this.fragment, view, actionId, event);
  }
}
