/*
 * Serves both as the delete button's listener and as the confirm dialog's button listener. The
 * dialog callback deletes through deleteSelected, refreshes both adapters, shows the no-data view
 * when both lists are empty, and toasts the count.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.garvavio.mobile.score.activity.main.BackViewActivity;

/** The saved follows' delete: asks, then deletes the checked matches from the local store. */
public class BackViewDeleteListener implements View.OnClickListener, DialogInterface.OnClickListener {
    BackViewActivity activity;

    public BackViewDeleteListener(BackViewActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        BackViewActivity.showMessageDialog(activity, activity.getResString(StringRes.title_backview), "删除所选的已保存赛事？",
                activity.getResString(StringRes.ok), activity.getResString(StringRes.cancl), "delete", "", 0, 0, 0, true);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int n = activity.dataManager.deleteSelected();
        BackViewItemClickListener.notifyLists(activity);
        // Both shown lists are checked because football rows live in items and basketball rows in
        // matches.
        if (activity.dataManager.getLeagueItems().isEmpty() && activity.dataManager.getMatches().isEmpty()) BackViewActivity.showNoData(activity, true);
        ToastUtil.show(activity, "已删除 " + n + " 场");
    }
}
