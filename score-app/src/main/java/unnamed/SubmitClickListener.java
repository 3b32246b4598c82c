/*
 * Validates the feedback form and starts one asynchronous send, with a flag on the activity
 * blocking repeat taps while it is pending.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.more.FeedbackActivity;

/** Feedback's submit: sends the form ("Feedback"); the result goes to onLoadResult. */
public class SubmitClickListener implements View.OnClickListener {
    FeedbackActivity activity;

    public SubmitClickListener(FeedbackActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // A second tap during a pending send does nothing, so the same feedback is not sent twice.
        if (activity.isSubmiting) return;
        String content = activity.contentEdt.getText().toString().trim();
        // Only the content is trimmed and required; phone, email and the other field go out as
        // typed and may be empty.
        if (content.equals("")) { ToastUtil.show(activity, "请输入反馈内容"); return; }
        // The flag is set before the send starts, so taps that arrive while the request runs are
        // dropped.
        activity.isSubmiting = true;
        activity.showLoadingDialog("正在提交...");
        activity.feedbackSender.send(activity, content, activity.phoneEdt.getText().toString(), activity.emailEdt.getText().toString(), activity.otherEdt.getText().toString(), activity.versionName, com.garvavio.mobile.score.activity.more.FeedbackActivity.buildDeviceInfo(activity), com.garvavio.mobile.score.activity.more.FeedbackActivity.buildNetworkInfo(activity));
    }
}
