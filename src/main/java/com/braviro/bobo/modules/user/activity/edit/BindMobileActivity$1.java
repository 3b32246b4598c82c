package com.braviro.bobo.modules.user.activity.edit;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindMobileAreaSelectedCallback;
import unnamed.ChoiceDialogs;
import unnamed.CollectionUtils;
import unnamed.SimpleClickListener;

/**
 * Area picker: lists areas as "name+code". The chosen list index maps directly onto
 * activity.phoneAreas.
 */
public class BindMobileActivity$1 extends SimpleClickListener {



    @Override
    public void onClick(View view) {
        if (!CollectionUtils.isEmpty(activity.phoneAreas)) {
            final List<String> itemNameList = new ArrayList<String>();
            for (int i = 0; i < activity.phoneAreas.size(); i++) {
                itemNameList.add(String.format("%s+%s", activity.phoneAreas.get(i).areaName, activity.phoneAreas.get(i).areaCode));
            }
            ChoiceDialogs.showPlainList(activity, itemNameList, BindMobileAreaSelectedCallback.create(this));
        }
    }

    private void onAreaSelected(Integer index) {
        // An index outside phoneAreas is ignored, leaving the current area and label unchanged.
        if (index >= 0 && index < activity.phoneAreas.size()) {
            activity.selectedArea = activity.phoneAreas.get(index);
            activity.areaView.setText(String.format("%s+%s", activity.selectedArea.areaName, activity.selectedArea.areaCode));
        }
    }

    public static void onAreaSelected(BindMobileActivity$1 listener, Integer index) {
        listener.onAreaSelected(index);
    }

    final BindMobileActivity activity;

    BindMobileActivity$1(BindMobileActivity bindMobileActivity) {
        activity = bindMobileActivity;
    }
}
