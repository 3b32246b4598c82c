package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.garvavio.mobile.score.activity.main.BackViewActivity;

/** The saved follows' delete: asks, then deletes the checked matches from the local store. */
public class BackViewDeleteListener implements View.OnClickListener, DialogInterface.OnClickListener {
    BackViewActivity a;

    public BackViewDeleteListener(BackViewActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        BackViewActivity.showMessageDialog(a, a.getResString(StringRes.title_backview), "删除所选的已保存赛事？",
                a.getResString(StringRes.ok), a.getResString(StringRes.cancl), "delete", "", 0, 0, 0, true);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int n = a.dataManager.deleteSelected();
        BackViewItemClickListener.notifyLists(a);
        if (a.dataManager.getLeagueItems().isEmpty() && a.dataManager.getMatches().isEmpty()) BackViewActivity.showNoData(a, true);
        ToastUtil.show(a, "已删除 " + n + " 场");
    }
}
