package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garvavio.mobile.score.activity.main.Lq_WordReportDetailActivity;

/** Message 1501061124 of the text-live detail: reloads it every 30 s (the first one only queues the next). */
public class ReportHandler extends Handler {
    Lq_WordReportDetailActivity activity;
    boolean first = true;

    public ReportHandler(Lq_WordReportDetailActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1501061124) return;
        if (!first) activity.onRefresh();
        first = false;
        sendEmptyMessageDelayed(1501061124, 30000);
    }
}
