/*
 * Touch listener for a view that returns ChatFragment.onListTouch's result for the captured
 * fragment, the view and the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class ChatTouchHandler implements View.OnTouchListener {
    private final ChatFragment fragment;

    private ChatTouchHandler(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    public static View.OnTouchListener create(ChatFragment chatFragment) {
        return new ChatTouchHandler(chatFragment);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Android treats a true return as the event being consumed, so this result decides whether
        // later handlers still see the touch.
        return ChatFragment.onListTouch(this.fragment, view, motionEvent);
    }
}
