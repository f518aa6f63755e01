/*
 * Provides the activity settings for hosting the "PickingMiniapp" root component: the base
 * ElectrodeBaseActivity gets the layout to inflate and the id of its fragment container.
 */
package com.lanletra.ern.container.miniapps;

import com.altenia.api.impl.navigation.ElectrodeBaseActivity;

public class PickingMiniappActivity extends ElectrodeBaseActivity {
  @Override
  public final int getFragmentContainerId() {
    return R.id.fragment_container;
  }

  @Override
  public final String getRootComponentName() {
    return "PickingMiniapp";
  }

  @Override
  public final int mainLayout() {
    return R.layout.activity_miniapps;
  }
}
