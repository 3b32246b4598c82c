/*
 * View click listener that passes the clicked view and the fragment captured at create to
 * ChatFragment.onEditClick; each create builds a separate listener.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class ChatFragmentClickListener implements View.OnClickListener {
    private final ChatFragment fragment;

    private ChatFragmentClickListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    public static View.OnClickListener create(ChatFragment chatFragment) {
        return new ChatFragmentClickListener(chatFragment);
    }

    @Override
    public void onClick(View view) {
        ChatFragment.onEditClick(this.fragment, view);
    }
}
