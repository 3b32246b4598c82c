/*
 * Click listener that captures a NearlyTwoWeeKRecordFragment$2 and one HomeItem when created; each
 * click forwards both, plus the clicked view, to the static dispatchOpenPersonPage.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.kingpan.activity.person.ui.NearlyTwoWeeKRecordFragment$2;

public final class NearlyTwoWeeKRecordPersonClickListener implements View.OnClickListener {
    private final NearlyTwoWeeKRecordFragment$2 fragment;
    private final HomeItem item;

    private NearlyTwoWeeKRecordPersonClickListener(NearlyTwoWeeKRecordFragment$2 fragment, HomeItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    /**
     * The item is fixed at creation, so a listener built for one row keeps acting on that row's
     * item even if the view is reused.
     */
    public static View.OnClickListener create(NearlyTwoWeeKRecordFragment$2 fragment, HomeItem item) {
        return new NearlyTwoWeeKRecordPersonClickListener(fragment, item);
    }

    @Override
    public void onClick(View view) {
        NearlyTwoWeeKRecordFragment$2.dispatchOpenPersonPage(this.fragment, this.item, view);
    }
}
