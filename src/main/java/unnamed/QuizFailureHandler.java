/*
 * Adapts an Action2 into a ResponseListener whose onResult passes the action, message, code and
 * description straight to GroupService.forwardQuizFailure; instances come only from create.
 */
package unnamed;

import rx.functions.Action2;

import com.squareup.wire.Message;

final class QuizFailureHandler implements ResponseListener {

    private final Action2 target;

    private QuizFailureHandler(Action2 target) {
        this.target = target;
    }

    public static ResponseListener create(Action2 target) {
        return new QuizFailureHandler(target);
    }

    @Override
    public void onResult(Message result, int code, String description) {
        GroupService.forwardQuizFailure(target, result, code, description);
    }
}
