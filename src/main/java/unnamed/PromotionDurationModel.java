/*
 * Tracks a promotion's hour count and its total cost, hours times the hourly rate, for data
 * binding. The watcher from createHoursWatcher recalculates the cost as the hour text changes.
 * Entries above maxHours are clamped to maxHours and a toast is shown. Before any input, the
 * getters report one hour and one hour's cost.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextWatcher;

public class PromotionDurationModel extends BaseObservable {
    private String hoursText;
    private int hourlyRate;
    private int totalCost;
    private int maxHours;

    public PromotionDurationModel(int hourlyRate, int totalHours) {
        this.hourlyRate = hourlyRate;
        this.maxHours = totalHours;
        this.totalCost = hourlyRate;
    }



    @Bindable
    public String getHoursText() {
        return hoursText == null ? "1" : hoursText;
    }

    public void setHoursText(String hoursText) {
        this.hoursText = hoursText;
        notifyPropertyChanged(9);
    }

    @Bindable
    public int getTotalCost() {
        // A zero cost, which clearing the input sets, is reported as hourlyRate, matching the
        // one-hour default.
        return totalCost == 0 ? hourlyRate : totalCost;
    }

    public TextWatcher createHoursWatcher() {
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String t;
                if (s != null && !s.toString().equals("")) {

                    // Input that is no int (too large) counts as more than maxHours.
                    Integer enter;
                    try {
                        enter = Integer.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        enter = Integer.MAX_VALUE;
                    }
                    // For example, with maxHours 24 and hourlyRate 50, typing 30 shows the toast,
                    // sets the text to 24 and makes totalCost 1200; typing 5 gives 250.
                    if (enter > maxHours) {
                        ToastUtils.showBottomToast("推广时间不能超过" + maxHours + "小时");
                        setHoursText(String.valueOf(maxHours));
                        t = String.valueOf(maxHours);
                    } else {
                        t = s.toString();
                    }
                    // t holds either the typed digits, already parsed once above, or maxHours as
                    // text, so this parse gets a valid int.
                    totalCost = Integer.valueOf(t) * hourlyRate;
                    notifyPropertyChanged(3);
                } else {
                    // Cleared input sets the text to "0" without notifying the text and resets
                    // totalCost to 0.
                    hoursText = "0";
                    totalCost = 0;
                    notifyPropertyChanged(3);
                }

            }
        };
    }
}
