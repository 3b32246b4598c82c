package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.MoreActivity;

/** More's "指数" monthly subscription: asks, then buys it with coins ("UserDone_Default", action 27). */
public class OddsClickListener implements View.OnClickListener {
    MoreActivity a;

    public OddsClickListener(MoreActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        buy(a, "odds", "指数", a.oddsPrice);
    }

    /** Asks to buy a monthly subscription (kind hidead/odds) for price coins; Login first when logged out. */
    static void buy(final com.garvavio.mobile.score.activity.main.MoreActivity a, final String kind, String name, int price) {
        if (a.getUserInfo() == null) {
            com.garvavio.mobile.score.activity.guess.LoginActivity.start(a, null, 20141021);
            return;
        }
        new AlertBuilder(a).setTitle("开通" + name).setMessage("开通" + name + "包月，需 " + price + " 球币")
                .addButton("开通", new android.content.DialogInterface.OnClickListener() {
                    public void onClick(android.content.DialogInterface d, int which) {
                        a.showLoadingDialog("");
                        new RequestTask(a, 27, "UserDone_Default", "", RequestTask.query("kind", kind)).execute();
                    }
                }).addButton(a.getResString(StringRes.cancl), null).create().show();
    }
}
