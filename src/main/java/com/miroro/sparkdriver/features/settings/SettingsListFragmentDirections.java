/*
 * Offers navigation actions leading away from the settings list screen. Each method wraps a fixed
 * action id in a new ActionOnlyNavDirections, which carries no arguments. The private constructor
 * keeps the class static-only.
 */
package com.miroro.sparkdriver.features.settings;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miroro.sparkdriver.R;

public class SettingsListFragmentDirections {
  private SettingsListFragmentDirections() {
  }

  /**
   * Returns a new object per call; navigation succeeds only if the current graph defines this
   * action id for the settings list destination.
   */
  public static NavDirections actionSettingsListFragmentToNotificationDiagnosticFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsListFragment_to_notificationDiagnosticFragment);
  }

  public static NavDirections actionSettingsListFragmentToBatteryOptimizationFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsListFragment_to_batteryOptimizationFragment);
  }

  public static NavDirections actionSettingsListFragmentToDynamicBatchingPreferencesFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsListFragment_to_dynamicBatchingPreferencesFragment);
  }
}
