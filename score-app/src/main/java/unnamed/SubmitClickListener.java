package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.more.FeedbackActivity;

/** Feedback's submit: sends the form ("Feedback"); the result goes to onLoadResult. */
public class SubmitClickListener implements View.OnClickListener {
    FeedbackActivity a;

    public SubmitClickListener(FeedbackActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        if (a.isSubmiting) return;
        String content = a.contentEdt.getText().toString().trim();
        if (content.equals("")) { ToastUtil.show(a, "请输入反馈内容"); return; }
        a.isSubmiting = true;
        a.showLoadingDialog("正在提交...");
        a.feedbackSender.send(a, content, a.phoneEdt.getText().toString(), a.emailEdt.getText().toString(), a.otherEdt.getText().toString(), a.versionName, com.garvavio.mobile.score.activity.more.FeedbackActivity.registerActionReceiver(a), com.garvavio.mobile.score.activity.more.FeedbackActivity.buildNetworkInfo(a));
    }
}
