/*
 * Adapts an Action2 into a ResponseListener whose onResult passes the action, message, code and
 * description straight to GroupService.forwardMuteFailure; instances come only from create.
 */
package unnamed;

import rx.functions.Action2;

import com.squareup.wire.Message;

final class MuteFailureHandler implements ResponseListener {

    private final Action2 target;

    private MuteFailureHandler(Action2 target) {
        this.target = target;
    }

    public static ResponseListener create(Action2 target) {
        return new MuteFailureHandler(target);
    }

    @Override
    public void onResult(Message result, int code, String description) {
        GroupService.forwardMuteFailure(target, result, code, description);
    }
}
