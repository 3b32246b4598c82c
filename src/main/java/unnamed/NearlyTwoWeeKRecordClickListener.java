/*
 * View click listener bound to one NearlyTwoWeeKRecordFragment; each click passes the fragment and
 * the clicked view to the static dispatchRetryClick.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.kingpan.activity.person.ui.NearlyTwoWeeKRecordFragment;

public final class NearlyTwoWeeKRecordClickListener implements View.OnClickListener {
    private final NearlyTwoWeeKRecordFragment fragment;

    private NearlyTwoWeeKRecordClickListener(NearlyTwoWeeKRecordFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new listener on every call; it keeps the fragment referenced while attached.
     */
    public static View.OnClickListener create(NearlyTwoWeeKRecordFragment fragment) {
        return new NearlyTwoWeeKRecordClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        NearlyTwoWeeKRecordFragment.dispatchRetryClick(this.fragment, view);
    }
}
