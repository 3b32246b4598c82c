package unnamed;

import android.view.View;

import com.garvavio.mobile.score.activity.main.MoreActivity;

/**
 * More's "check for update": reloads the server config, then MoreActivity.onPostLoad checks its version entry.
 * (The main app's unnamed.UpdateClickListener is another class of this name.)
 */
public class UpdateClickListener implements View.OnClickListener, RequestResultListener {
    MoreActivity activity;

    public UpdateClickListener(MoreActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.awaitingLogin = true;
        activity.showLoadingDialog("正在检查更新...");
        new RequestTask(this, 0, "Config", "", RequestTask.query("client", "" + AppConfig.clientType)).execute();
    }

    @Override
    public void onRequestResult(String code, String message, String result, int action, String param, String apiName) {
        if (code.equals("100")) {
            String[] parts = result.split("\\$\\$", -1);
            for (int i = 0; i < parts.length && i < AppConfig.serverConfig.length; i++) AppConfig.serverConfig[i] = parts[i];
        }
        activity.onPostLoad();
    }
}
