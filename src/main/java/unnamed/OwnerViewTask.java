/*
 * Binds a LiveChatActivity$8 owner and a View into a Runnable whose run forwards both to the
 * static LiveChatActivity$8.refreshView.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.live.activity.video.LiveChatActivity$8;

public final  class OwnerViewTask implements Runnable {
    private final LiveChatActivity$8 owner ;
    private final View view ;

    private OwnerViewTask(LiveChatActivity$8 owner , View view ){
        this.owner = owner ;
        // Both references stay strongly held until the task is discarded, so the view cannot be
        // garbage-collected while the task waits to run.
        this.view = view ;

    }

    public static Runnable create(LiveChatActivity$8 owner , View view  ) {
        return new OwnerViewTask(owner, view );

    }

    @Override
    public void run(){
        LiveChatActivity$8.refreshView(owner, view);

    }


}
