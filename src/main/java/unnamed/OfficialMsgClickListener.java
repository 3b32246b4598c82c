package unnamed;

import android.view.View;

import com.braviro.bobo.modules.message.activity.official.OfficialMsgActivity;

public final class OfficialMsgClickListener implements View.OnClickListener {

    private final OfficialMsgActivity activity;

    private OfficialMsgClickListener(OfficialMsgActivity officialMsgActivity) {
        this.activity = officialMsgActivity;
    }

    public static View.OnClickListener create(OfficialMsgActivity officialMsgActivity) {
        return new OfficialMsgClickListener(officialMsgActivity);
    }

    @Override
    public void onClick(View view) {
        // Forwards the clicked view so the activity can act on it; holds the activity strongly
        // while attached.
        OfficialMsgActivity.dispatchRetryClick(this.activity, view);
    }
}
