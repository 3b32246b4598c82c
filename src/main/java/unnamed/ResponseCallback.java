package unnamed;

import com.squareup.wire.Message;

/**
 * A response listener whose success hook is named onSuccess (its subclasses override onSuccess or onSuccess2).
 */
public abstract class ResponseCallback<Response extends Message> extends AbstractResponseListener<Response> {

    @Override
    public void onSuccess2(Response response, int resultCode, String messageInfo) {
        onSuccess(response, resultCode, messageInfo);
    }

    public void onSuccess(Response response, int resultCode, String messageInfo) {
    }
}
