/*
 * Single shared tab-view provider for SmartTabLayout; for each tab it passes the container,
 * position and pager adapter to ExponentFragment.createTab and returns the view built there. It
 * holds no state, so one instance can serve every tab layout.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.braviro.bobo.modules.live.activity.exponent.ExponentFragment;
import com.braviro.commonui.view.tab.SmartTabLayout;

public final class ExponentTabViewCreator implements SmartTabLayout.TabViewProvider {
  private static final ExponentTabViewCreator INSTANCE = new ExponentTabViewCreator();

  private ExponentTabViewCreator() {
  }

  public static SmartTabLayout.TabViewProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public View createView(ViewGroup container, int position, PagerAdapter adapter) {
    return ExponentFragment.createTab(container, position, adapter);
  }
}
