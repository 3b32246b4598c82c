/*
 * View click listener that passes the clicked view and the fragment captured at create to
 * ChatFragment.onAdClick; each create builds a separate listener.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class ChatSendClickListener implements View.OnClickListener {
    private final ChatFragment fragment;

    private ChatSendClickListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    public static View.OnClickListener create(ChatFragment chatFragment) {
        return new ChatSendClickListener(chatFragment);
    }

    @Override
    public void onClick(View view) {
        ChatFragment.onAdClick(this.fragment, view);
    }
}
