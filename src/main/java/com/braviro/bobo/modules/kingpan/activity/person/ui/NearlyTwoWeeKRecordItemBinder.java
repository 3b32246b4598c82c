/*
 * Binds one row of the two-week record list and makes it open a user's page. A tap on the avatar
 * calls Navigator.openPersonCenter, and a tap elsewhere on the row starts KingPanPersonActivity
 * with the user id under "KEY_USER_ID". The fragment is kept so these taps can reach its activity.
 */
package com.braviro.bobo.modules.kingpan.activity.person.ui;

import android.view.View;

import com.braviro.bobo.R;

import unnamed.ItemDelegate;
import unnamed.ItemViewHolder;
import unnamed.Navigator;
import unnamed.NullSafe;
import unnamed.PersonTwoWeekRecordItemBinding;
import unnamed.TwoWeekRecordItemViewModel;

public class NearlyTwoWeeKRecordItemBinder extends ItemDelegate<TwoWeekRecordItemViewModel, PersonTwoWeekRecordItemBinding> {

    final NearlyTwoWeeKRecordFragment fragment;

    NearlyTwoWeeKRecordItemBinder(NearlyTwoWeeKRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.king_pan_person_two_week_record_item;
    }

    @Override
    public void bindItem(ItemViewHolder<TwoWeekRecordItemViewModel> item, int position, TwoWeekRecordItemViewModel model, PersonTwoWeekRecordItemBinding binding) {
        super.bindItem(item, position, model, binding);
        // The listeners call item.getItem() when tapped, so they use the holder's current item
        // rather than the model passed to this bind.
        binding.avatarView.setOnClickListener(v -> openUserProfile(item, v));
        binding.rootLayout.setOnClickListener(v -> openPersonPage(item, v));
    }

    private void openUserProfile(ItemViewHolder<TwoWeekRecordItemViewModel> item, View v) {
        Navigator.openPersonCenter(fragment.getActivity(), NullSafe.nullToEmpty(item.getItem().user.userId));
    }

    private void openPersonPage(ItemViewHolder<TwoWeekRecordItemViewModel> item, View v) {
        // The user id goes through NullSafe.nullToEmpty before it is put in the intent under
        // "KEY_USER_ID".
        Navigator.startActivityWithString(fragment.getActivity(), KingPanPersonActivity.class, "KEY_USER_ID", NullSafe.nullToEmpty(item.getItem().user.userId));
    }
}
