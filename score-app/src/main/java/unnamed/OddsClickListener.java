package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.MoreActivity;

/** More's "指数" monthly subscription: asks, then buys it with coins ("UserDone_Default", action 27). */
public class OddsClickListener implements View.OnClickListener {
    MoreActivity activity;

    public OddsClickListener(MoreActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        buy(activity, "odds", "指数", activity.oddsPrice);
    }

    /** Asks to buy a monthly subscription (kind hidead/odds) for price coins; Login first when logged out. */
    static void buy(final com.garvavio.mobile.score.activity.main.MoreActivity activity, final String kind, String name, int price) {
        if (activity.getUserInfo() == null) {
            com.garvavio.mobile.score.activity.guess.LoginActivity.start(activity, null, 20141021);
            return;
        }
        new AlertBuilder(activity).setTitle("开通" + name).setMessage("开通" + name + "包月，需 " + price + " 球币")
                .addButton("开通", new android.content.DialogInterface.OnClickListener() {
                    public void onClick(android.content.DialogInterface d, int which) {
                        activity.showLoadingDialog("");
                        new RequestTask(activity, 27, "UserDone_Default", "", RequestTask.query("kind", kind)).execute();
                    }
                }).addButton(activity.getResString(StringRes.cancl), null).create().show();
    }
}
