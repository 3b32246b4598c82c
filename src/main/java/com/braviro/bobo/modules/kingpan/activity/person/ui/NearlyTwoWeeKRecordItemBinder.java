package com.braviro.bobo.modules.kingpan.activity.person.ui;

import android.view.View;

import unnamed.GroupItem3;
import unnamed.ItemBinder;
import unnamed.Navigator;
import unnamed.NullSafe;
import unnamed.PersonTwoWeekRecordItemBinding;
import unnamed.QuizItemViewModel;

/**
 * Binds one record row. The avatar and the row open two different pages for the same user.
 */
public class NearlyTwoWeeKRecordItemBinder extends ItemBinder<QuizItemViewModel, PersonTwoWeekRecordItemBinding> {

    final NearlyTwoWeeKRecordFragment fragment;

    NearlyTwoWeeKRecordItemBinder(NearlyTwoWeeKRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getLayoutRes() {
        return 2130968784;
    }

    @Override
    public void bindItem(GroupItem3<QuizItemViewModel> item, PersonTwoWeekRecordItemBinding binding) {
        // Listeners are set after the base binding, on every bind, so recycled rows point at their
        // current item.
        super.bindItem(item, binding);
        binding.avatarView.setOnClickListener(v -> openUserProfile(item, v));
        binding.rootLayout.setOnClickListener(v -> openPersonPage(item, v));
    }

    private void openUserProfile(GroupItem3 item, View v) {
        Navigator.openPersonCenter(fragment.getActivity(), NullSafe.nullToEmpty(((QuizItemViewModel) item.getData()).user.userId));
    }

    private void openPersonPage(GroupItem3 item, View v) {
        // The id goes under "KEY_USER_ID". If it is empty, KingPanPersonActivity shows the
        // signed-in user instead.
        Navigator.startActivityWithString(fragment.getActivity(), KingPanPersonActivity.class, "KEY_USER_ID", NullSafe.nullToEmpty(((QuizItemViewModel) item.getData()).user.userId));
    }
}
