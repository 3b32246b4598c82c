/*
 * Lets the user pick a phone area on the password-reset screen. A click lists each entry of the
 * activity's phoneAreas as "name+code" in a plain choice dialog, and the chosen one becomes the
 * activity's selectedArea and the text of its area code view. When CollectionUtils reports the
 * list empty, the click does nothing.
 */
package com.braviro.bobo.modules.user.activity.forget;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.ButtonClickListener;
import unnamed.ChoiceDialogs;
import unnamed.CollectionUtils;

/**
 * 忘记密码-区域编号选择
 */
public class AreaCodeClickListener extends ButtonClickListener {

    final ForgetPwdActivity activity;


    AreaCodeClickListener(ForgetPwdActivity forgetPwdActivity) {
        this.activity = forgetPwdActivity;
    }

    @Override
    public void onButtonClick(View v) {
        if (!CollectionUtils.isEmpty(activity.phoneAreas)) {
            List<String> items = new ArrayList<>();
            for (int i = 0; i < activity.phoneAreas.size(); i++) {
                items.add(String.format("%s+%s", activity.phoneAreas.get(i).areaName, activity.phoneAreas.get(i).areaCode));
            }
            ChoiceDialogs.showPlainList(activity, items,
                    position -> onAreaSelected(position));
        }
    }

    private void onAreaSelected(Integer position) {
        // A position outside the current list leaves the earlier selection and label unchanged.
        if (position >=0 && position < activity.phoneAreas.size()) {
            activity.selectedArea = activity.phoneAreas.get(position);
            activity.areaCodeView.setText(String.format("%s+%s", activity.selectedArea.areaName, activity.selectedArea.areaCode));
        }
    }
}
