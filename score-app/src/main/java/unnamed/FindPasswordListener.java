package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.guess.LoginActivity;

/** Login's forgot-password link: opens Forgot Password. */
public class FindPasswordListener implements View.OnClickListener {
    LoginActivity a;

    public FindPasswordListener(LoginActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        a.startPage(com.garvavio.mobile.score.activity.guess.ForgetActivity.class);
    }
}
