/*
 * RxThreadUtils.ResultSupplier whose get calls ChatFragment.observeAdStatus on the captured
 * fragment and returns that result, so the work happens when get is invoked, not at create.
 */
package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class ChatFragmentValueSupplier implements RxThreadUtils.ResultSupplier {
    private final ChatFragment fragment;

    private ChatFragmentValueSupplier(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    public static RxThreadUtils.ResultSupplier create(ChatFragment chatFragment) {
        return new ChatFragmentValueSupplier(chatFragment);
    }

    @Override
    public Object get() {
        return ChatFragment.observeAdStatus(this.fragment);
    }
}
