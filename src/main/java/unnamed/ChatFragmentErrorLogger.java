package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

import java.lang.invoke.LambdaForm$Hidden;

public final class ChatFragmentErrorLogger implements Action1 {
    /**
     * One shared instance suffices because it holds no state; create always returns it.
     */
    private static final ChatFragmentErrorLogger instance = new ChatFragmentErrorLogger();

    private ChatFragmentErrorLogger() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        ChatFragment.logError((Throwable) obj);
    }
}
