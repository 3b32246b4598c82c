/*
 * View click listener bound to one PersonRecordFragment; each click passes the fragment and the
 * clicked view to the static PersonRecordFragment.invokeRetryClick.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.kingpan.activity.person.ui.PersonRecordFragment;

public final class PersonRecordClickListener implements View.OnClickListener {
    private final PersonRecordFragment fragment;

    private PersonRecordClickListener(PersonRecordFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PersonRecordFragment fragment) {
        return new PersonRecordClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        PersonRecordFragment.invokeRetryClick(this.fragment, view);
    }
}
