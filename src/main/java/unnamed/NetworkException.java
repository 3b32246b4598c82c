package unnamed;

import com.braviro.commons.BaseApp;
import com.qiniu.R;

/**
 * A network call that got no answer (or no body): carries the cause and the string resource shown for it.
 */
public class NetworkException extends Exception {
    private final int messageId = R.string.ex_network_default;

    public NetworkException(Throwable cause) {
        super(cause);
    }

    public int getMessageId() {
        return messageId;
    }

    @Override
    public String getMessage() {
        return BaseApp.me().getString(messageId);
    }
}
