/*
 * Navigation screen that offers to open the system battery optimization settings. One button opens
 * those settings and another dismisses the screen. Both buttons pop this destination with
 * navigateUp and record their tap in uiAnalyticsManager. The opening button also starts an intent
 * with the ignore-battery-optimization settings action. The fragment has no presenter, so
 * onDestroyPresenter does nothing.
 */
package com.miroro.sparkdriver.features.settings

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import com.miroro.sparkdriver.databinding.FragmentBatteryOptimizationBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.ui.BaseNavigationFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication

class BatteryOptimizationFragment : BaseNavigationFragment<FragmentBatteryOptimizationBinding>() {

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun onDestroyPresenter() {

    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentBatteryOptimizationBinding {
        // false is passed whatever attachToParent holds, so the inflated view is never attached
        // here.
        return FragmentBatteryOptimizationBinding.inflate(inflater, parent, false)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        with(binding) {
            runTestsButton.clickWithDebounce {
                findNavController().navigateUp()
                startBatteryOptimizationSettings()
                uiAnalyticsManager.notificationOpenSettingsTapped()
            }
            notNowButton.clickWithDebounce {
                uiAnalyticsManager.notNowSettingsTapped()
                findNavController().navigateUp()
            }
        }
    }

    /**
     * The lint suppression covers use of the battery optimization settings action.
     */
    @SuppressLint("BatteryLife")
    private fun startBatteryOptimizationSettings() {
        var intent = Intent()
        intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
        // FLAG_ACTIVITY_NEW_TASK starts the system settings screen in its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
}
