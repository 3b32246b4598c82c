package unnamed;

import com.squareup.wire.Message;

/**
 * Passes result, code and description unchanged, with the stored target, to
 * GroupService.forwardPromoteFailure.
 */
final class PromoteFailureHandler implements ResponseListener {

    private final ErrorCallback2 target;

    private PromoteFailureHandler(ErrorCallback2 target) {
        this.target = target;
    }

    public static ResponseListener create(ErrorCallback2 target) {
        return new PromoteFailureHandler(target);
    }

    @Override
    public void onResult(Message result, int code, String description) {
        GroupService.forwardPromoteFailure(target, result, code, description);
    }
}
