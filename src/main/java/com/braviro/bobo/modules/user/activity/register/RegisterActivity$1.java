package com.braviro.bobo.modules.user.activity.register;

import android.view.View;

import com.braviro.bobo.protocol.user.PBPhoneArea;

import java.util.ArrayList;
import java.util.List;

import unnamed.ButtonClickListener;
import unnamed.ChoiceDialogs;
import unnamed.CollectionUtils;

/**
 * Opens a list of phone areas. The chosen entry becomes selectedArea and updates the label.
 */
public class RegisterActivity$1 extends ButtonClickListener {
    final RegisterActivity this$0;

    RegisterActivity$1(RegisterActivity registerActivity) {
        this$0 = registerActivity;
    }

    @Override
    public void onButtonClick(View view) {
        // With a null or empty area list, nothing opens.
        if (!CollectionUtils.isEmpty(this$0.areaList)) {
            List<String> areas = new ArrayList();
            for (int i = 0; i < this$0.areaList.size(); i++) {
                // Labels keep areaList order, so the chosen index maps back to the same area.
                areas.add(String.format("%s+%s", new Object[]{((PBPhoneArea) this$0.areaList.get(i)).areaName, ((PBPhoneArea) this$0.areaList.get(i)).areaCode}));
            }
            ChoiceDialogs.showPlainList(this$0, areas, this::selectArea);
        }
    }

    private void selectArea(Integer selected) {
        // Indexes outside the list are ignored, and the previous selection stays.
        if (selected.intValue() >= 0 && selected.intValue() < this$0.areaList.size()) {
            this$0.selectedArea = (PBPhoneArea) this$0.areaList.get(selected.intValue());
            this$0.formModel.setErrorMessage(String.format("%s+%s", new Object[]{this$0.selectedArea.areaName, this$0.selectedArea.areaCode}));
        }
    }
}
