package unnamed;

import android.view.View;

import com.garvavio.mobile.score.activity.more.FinalScoreActivity;
import com.garvavio.mobile.score.activity.more.WeeklyScheduleActivity;

/** The previous-day button of the final scores and of the schedule (the final scores' dates run newest first, so there the day before is the next entry). */
public class PrevDayClickListener implements View.OnClickListener {
    FinalScoreActivity finalScore;
    WeeklyScheduleActivity weekly;

    public PrevDayClickListener(FinalScoreActivity a) { finalScore = a; }
    public PrevDayClickListener(WeeklyScheduleActivity a) { weekly = a; }

    @Override
    public void onClick(View v) {
        if (finalScore != null) FinalScoreActivity.goNextDay(finalScore);
        else WeeklyScheduleActivity.showPreviousDay(weekly);
    }
}
