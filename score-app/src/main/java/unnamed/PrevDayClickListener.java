package unnamed;

import android.view.View;

import com.garvavio.mobile.score.activity.more.FinalScoreActivity;
import com.garvavio.mobile.score.activity.more.WeeklyScheduleActivity;

/** The previous-day button of the final scores and of the schedule. */
public class PrevDayClickListener implements View.OnClickListener {
    FinalScoreActivity finalScore;
    WeeklyScheduleActivity weekly;

    public PrevDayClickListener(FinalScoreActivity a) { finalScore = a; }
    public PrevDayClickListener(WeeklyScheduleActivity a) { weekly = a; }

    @Override
    public void onClick(View v) {
        if (finalScore != null) FinalScoreActivity.goPrevDay(finalScore);
        else WeeklyScheduleActivity.showPreviousDay(weekly);
    }
}
