package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garvavio.mobile.score.activity.main.Score_MainActivity;

/**
 * The score main screen's handler: message 1501061114 loads the server config ("Config": sections split by "$$"
 * into AppConfig.serverConfig; [2] is the splash ad "img^clickUrl^clickAction^showSecs", [3] the update info).
 * The main app's static get() (a main-thread handler) is kept as well.
 */
public class MainHandler extends Handler implements RequestResultListener {
    private static Handler main;
    Score_MainActivity activity;

    public MainHandler(Score_MainActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    public static Handler get() {
        if (main == null) main = new Handler(Looper.getMainLooper());
        return main;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1501061114) {
            new RequestTask(this, 0, "Config", "", RequestTask.query("client", "" + AppConfig.clientType)).execute();
        }
    }

    @Override
    public void onRequestResult(String code, String message, String result, int action, String param, String apiName) {
        if (!code.equals("100")) return;
        String[] parts = result.split("\\$\\$", -1);
        for (int i = 0; i < parts.length && i < AppConfig.serverConfig.length; i++) AppConfig.serverConfig[i] = parts[i];
        AppConfig.putString(activity, "Key_Splash_Ad", AppConfig.serverConfig[2]);
        if (AppConfig.serverConfig[3].split("\\^", -1).length >= 5) {
            AppConfig.updateInfo = new String[] {"", "", "1", AppConfig.serverConfig[3]};
        }
    }
}
