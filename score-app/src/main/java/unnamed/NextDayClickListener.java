package unnamed;

import android.view.View;

import com.garvavio.mobile.score.activity.more.FinalScoreActivity;
import com.garvavio.mobile.score.activity.more.WeeklyScheduleActivity;

/** The next-day button of the final scores and of the schedule (the final scores' dates run newest first, so there the day after is the previous entry). */
public class NextDayClickListener implements View.OnClickListener {
    FinalScoreActivity finalScore;
    WeeklyScheduleActivity weekly;

    public NextDayClickListener(FinalScoreActivity a) { finalScore = a; }
    public NextDayClickListener(WeeklyScheduleActivity a) { weekly = a; }

    @Override
    public void onClick(View v) {
        if (finalScore != null) FinalScoreActivity.goPrevDay(finalScore);
        else WeeklyScheduleActivity.showNextDay(weekly);
    }
}
