package unnamed;

import com.squareup.wire.Message;

/**
 * A response listener whose success and failure go to overridable onSuccess and onFailure (both empty here); a
 * subclass that overrides onError itself calls super.onError to keep the onFailure call.
 */
public abstract class ResponseCallback<Response extends Message> extends AbstractResponseListener<Response> {

    @Override
    public void onSuccessResponse(Response response, int resultCode, String messageInfo) {
        onSuccess(response, resultCode, messageInfo);
    }

    public void onSuccess(Response response, int resultCode, String messageInfo) {
    }

    @Override
    public void onError(Response response, int resultCode, String messageInfo) {
        onFailure(response, resultCode, messageInfo);
    }

    public void onFailure(Response response, int resultCode, String messageInfo) {
    }
}
