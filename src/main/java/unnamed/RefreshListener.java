/*
 * SwipeRefreshLayout.OnRefreshListener that, on each refresh gesture, calls the static
 * ChatFragment.loadMoreHistory with the fragment fixed at creation, so a pull on the list triggers
 * that method.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
   private final ChatFragment fragment;

   private RefreshListener(ChatFragment fragment) {
      this.fragment = fragment;
   }

   public static SwipeRefreshLayout.OnRefreshListener create(ChatFragment fragment) {
      return new RefreshListener(fragment);
   }

   @Override
   public void onRefresh() {
      ChatFragment.loadMoreHistory(this.fragment);
   }
}
