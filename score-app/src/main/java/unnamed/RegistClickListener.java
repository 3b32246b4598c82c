package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.guess.LoginActivity;

/** Login's register link: opens Register. */
public class RegistClickListener implements View.OnClickListener {
    LoginActivity a;

    public RegistClickListener(LoginActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        a.startPage(com.garvavio.mobile.score.activity.guess.RegistActivity.class);
    }
}
