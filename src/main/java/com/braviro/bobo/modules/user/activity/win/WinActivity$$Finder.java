/*
 * Supplies WinActivity's layout id by asking the given provider for a value based on the mine_win
 * layout. Detach, inject and unSubscribe are empty, so nothing is bound or released for this
 * activity.
 */
package com.braviro.bobo.modules.user.activity.win;

import com.braviro.bobo.R;
import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

public class WinActivity$$Finder implements IFinder<WinActivity> {
   @Override
   public void detach(WinActivity targetContext) {
   }

   @Override
   public int getLayoutResId(WinActivity targetContext, IProvider provider) {
      // The provider receives the activity, the mine_win resource and an empty string, and its
      // result is returned unchanged.
      return provider.getLayoutValue(targetContext, R.layout.mine_win, "");
   }

   @Override
   public void inject(WinActivity targetContext, Object source, IProvider provider) {
   }

   @Override
   public void unSubscribe(WinActivity targetContext) {
   }
}
