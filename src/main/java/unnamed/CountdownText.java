/*
 * Formats a countdown message and colors its hour and minute values red. updateCountdown stores
 * the time left until an end time as two strings, measured against the server time that the match
 * manager reports. buildSpannable reads those strings, so updateCountdown must run first.
 */
package unnamed;

import android.text.Spannable;
import android.text.style.ForegroundColorSpan;

import com.braviro.bobo.AppContext;

public class CountdownText {
    private String hours;
    private String minutes;

    public Spannable buildSpannable() {
        String text = ViewUtils.getString(R.string.register_success_countdown_text, hours, minutes);

        // Each start is the first position of that value in the formatted text, and each span ends
        // one value length later.
        int hourStart = text.indexOf(hours);
        int minuteStart = text.indexOf(minutes);

        Spannable spannable = FormatUtils.colorSpan(text, ViewUtils.getColor(R.color.red_color), hourStart, hourStart + hours.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ViewUtils.getColor(R.color.red_color)),
                minuteStart, minuteStart + minutes.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    public void updateCountdown(long endTime) {
        // endTime minus the server time gives the remaining span, which splitHourMinute breaks
        // into an hour string and a minute string.
        String[] temp = DateFormats.splitHourMinute(endTime - AppContext.component().matchManager().getServerTime());
        this.hours = String.valueOf(temp[0]);
        this.minutes = String.valueOf(temp[1]);
    }
}
