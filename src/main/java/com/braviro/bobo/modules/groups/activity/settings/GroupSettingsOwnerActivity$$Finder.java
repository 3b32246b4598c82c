/*
 * Supplies the layout resource for GroupSettingsOwnerActivity by handing
 * R.layout.groups_settings_owner_activity and an empty string to the provider, which returns the
 * id. The inject, unSubscribe and detach hooks are empty, so nothing is bound or released.
 */
package com.braviro.bobo.modules.groups.activity.settings;

import com.braviro.bobo.R;
import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

public class GroupSettingsOwnerActivity$$Finder implements IFinder<GroupSettingsOwnerActivity> {
    @Override
    public int getLayoutResId(GroupSettingsOwnerActivity object, final IProvider finder) {
        return finder.getLayoutValue(object,  R.layout.groups_settings_owner_activity,"");
    }

  @Override
  public void inject(final GroupSettingsOwnerActivity object, final Object source, final IProvider finder) {

  }

  @Override
  public void unSubscribe(GroupSettingsOwnerActivity object){

  }

  @Override
  public void detach(GroupSettingsOwnerActivity target) {

  }
}
