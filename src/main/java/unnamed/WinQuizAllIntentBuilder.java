/*
 * Builds the Intent that opens the all-quizzes activity for one group. setGroup stores the group,
 * buildIntent puts it in the Intent, and start launches that Intent from the given activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.braviro.bobo.modules.groups.activity.win.WinQuizAllActivity;
import com.braviro.bobo.protocol.group.PBGroup;

public class WinQuizAllIntentBuilder {
    private PBGroup mPBGroup;

    public static WinQuizAllIntentBuilder builder() {
        return new WinQuizAllIntentBuilder();
    }

    public WinQuizAllIntentBuilder() {
    }

    public WinQuizAllIntentBuilder setGroup(PBGroup group) {
        mPBGroup = group;
        return this;
    }

    public Intent buildIntent(Context context) {
        Intent intent = new Intent(context, WinQuizAllActivity.class);
        // The receiving activity must read the group under this same key. If setGroup was never
        // called, the extra holds null.
        intent.putExtra("mPBGroup", mPBGroup);

        return intent;
    }

    public void start(Activity activity) {
        activity.startActivity(buildIntent(activity));
    }
}
