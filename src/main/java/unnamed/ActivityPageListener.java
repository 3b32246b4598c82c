/*
 * Adapts a LiveChatActivity into a SmartTabLayout.OnTabChangedListener, routing each tab-change
 * index to the static LiveChatActivity.dispatchTabChanged along with the captured activity.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.video.LiveChatActivity;
import com.braviro.commonui.view.tab.SmartTabLayout;

public final class ActivityPageListener implements SmartTabLayout.OnTabChangedListener {

   private final LiveChatActivity activity;

    private ActivityPageListener(LiveChatActivity activity){
        this.activity = activity;
    }

    public static SmartTabLayout.OnTabChangedListener create(LiveChatActivity activity){

        return new ActivityPageListener(activity);
    }

    @Override
     public void onTabChanged(int index){
          // The index is passed through unchecked, so any range rules are left to the dispatcher.
          LiveChatActivity.dispatchTabChanged(activity, index);
        }

    }
