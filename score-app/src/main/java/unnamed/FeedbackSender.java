/*
 * send keeps the feedback screen, then starts one RequestTask with every form field as a query
 * parameter; the reply arrives in onRequestResult.
 */
package unnamed;

/** Sends the feedback form ("Feedback"); the status goes to onLoadResult with a toast of the server's message. */
public class FeedbackSender implements RequestResultListener {
    com.garvavio.mobile.score.activity.more.FeedbackActivity activity;

    public void send(com.garvavio.mobile.score.activity.more.FeedbackActivity a, String content, String phone, String email,
                     String other, String version, String sysInfo, String netInfo) {
        // Must be set before the request starts, because the reply callback reads it.
        activity = a;
        new RequestTask(this, 0, "Feedback", "", RequestTask.query("content", content, "phone", phone, "email", email,
                "other", other, "version", version, "sysinfo", sysInfo, "netinfo", netInfo)).execute();
    }

    @Override
    public void onRequestResult(String code, String message, String result, int action, String param, String apiName) {
        activity.dismissLoadingDialog();
        if (!message.equals("")) ToastUtil.show(activity, message);
        // Code 100 becomes SUCCESS for the screen, and any other code, such as NETWORK_ERROR,
        // passes through unchanged. An empty message shows no toast.
        activity.onLoadResult(code.equals("100") ? "SUCCESS" : code);
    }
}
