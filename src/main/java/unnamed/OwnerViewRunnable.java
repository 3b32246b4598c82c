/*
 * Captures a LiveChatActivity$7 owner, a View and a boolean at creation time, and when run passes
 * all three to the static LiveChatActivity$7.applyViewState.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.live.activity.video.LiveChatActivity$7;

public final  class OwnerViewRunnable implements Runnable {

    private final LiveChatActivity$7 owner ;
    private final View view ;
    /**
     * The flag is frozen at creation, so run applies the value chosen then, even if the caller's
     * state has changed before the Runnable executes.
     */
    private final boolean enabled ;

    private OwnerViewRunnable(LiveChatActivity$7 owner , View view , boolean enabled){
        this.owner = owner ;
        this.view = view ;
        this.enabled = enabled ;
    }

    public static Runnable create(LiveChatActivity$7 owner , View view , boolean enabled ) {
        return new OwnerViewRunnable(owner, view, enabled );
     }


    @Override
    public void run(){
        LiveChatActivity$7.applyViewState(owner, view, enabled);
      }
}
