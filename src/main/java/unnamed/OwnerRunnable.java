/*
 * Wraps a LiveChatActivity$1 instance in a Runnable, so that its static runTask can be invoked
 * later with that captured owner wherever a Runnable is accepted.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.video.LiveChatActivity$1;

public final class  OwnerRunnable implements Runnable {

    private final LiveChatActivity$1 owner ;

    private OwnerRunnable(LiveChatActivity$1 owner){
        this.owner = owner;
    }

    public static Runnable create(LiveChatActivity$1 owner) {
        return new OwnerRunnable(owner);
    }


    @Override
    public void run(){
        LiveChatActivity$1.runTask(owner);
    }
}
