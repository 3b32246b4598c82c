package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** Basketball level "竞彩". */
public class JcLqListener implements View.OnClickListener {
    SelectLeagueActivity a;

    public JcLqListener(SelectLeagueActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        LeagueClickListener.level(a, BasketballLeagueType.JINGCAI);
    }
}
