package unnamed;

import com.braviro.bobo.modules.message.activity.home.MessageLoginFragment$4;
import rx.functions.Action1;

public final class LoginTextConsumer implements Action1 {

    private final MessageLoginFragment$4 callback;
    private final String text;
    private final int value;

    private LoginTextConsumer(MessageLoginFragment$4 callback, String str, int i) {
        this.callback = callback;
        this.text = str;
        this.value = i;
    }

    public static Action1 create(MessageLoginFragment$4 callback, String str, int i) {
        return new LoginTextConsumer(callback, str, i);
    }

    @Override
    public void call(Object obj) {
        // The emitted object must be an Integer; text and value are fixed when this consumer is
        // created.
        MessageLoginFragment$4.handleText(this.callback, this.text, this.value, (Integer) obj);
    }
}
