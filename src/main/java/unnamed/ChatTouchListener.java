/*
 * Touch listener that returns ChatFragment.onInputTouch's result for the captured fragment, the
 * touched view and the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class ChatTouchListener implements View.OnTouchListener {
    private final ChatFragment fragment;

    private ChatTouchListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    public static View.OnTouchListener create(ChatFragment chatFragment) {
        return new ChatTouchListener(chatFragment);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true tells Android the touch was consumed; false lets the view's default
        // handling run as well.
        return ChatFragment.onInputTouch(this.fragment, view, motionEvent);
    }
}
