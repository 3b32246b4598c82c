package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garvavio.mobile.score.common.BaseActivity;
import com.garvavio.mobile.score.common.BaseRealtimeMatchActivity;

/**
 * The score app's timer handler. For a BaseActivity, 1501061134 is the login check (CheckLogin, every
 * AppConfig.refreshPeriod). For a realtime list, 1501061113 is the periodic reload, 1501061115 the retry and
 * 1501061130 a delayed refresh. (The main app's unnamed.RefreshHandler is another class of this name.)
 */
public class RefreshHandler extends Handler {
    BaseActivity activity;
    BaseRealtimeMatchActivity realtime;

    public RefreshHandler(BaseActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    public RefreshHandler(BaseRealtimeMatchActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.realtime = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (realtime != null && msg.what == 1501061113) {
            realtime.scheduleRefresh();
        } else if (realtime != null && msg.what == 1501061115) {
            if (realtime.matchData != null && realtime.matchData.getFollowedList(false).size() == 0 && !realtime.isLoading) {
                realtime.loadRealtimeData();
            }
        } else if (realtime != null && msg.what == 1501061130) {
            realtime.dismissLoadingDialog();
            realtime.showMatches();
        } else if (msg.what == 1501061134) {
            AppConfig.remainingRefresh = AppConfig.refreshPeriod;
            if (UserInfoParser.getCurrentUser() != null) {
                new RequestTask(activity, 0, "", "CheckLogin", "").execute();
            }
            activity.resumeTimeBase = System.currentTimeMillis();
            BaseActivity.postRefresh(activity, AppConfig.refreshPeriod);
        }
    }
}
