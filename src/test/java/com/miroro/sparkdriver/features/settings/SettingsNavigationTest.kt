package com.miroro.sparkdriver.features.settings

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import com.miroro.sparkdriver.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Each way out of the settings list leads, through the settings graph, to its own screen.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsNavigationTest {

    @Test
    fun eachSettingsActionLeadsToItsScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        }
        val graph = NavInflater(activity, provider).inflate(R.xml.settings_navigation)
        val list = graph.findNode(graph.startDestinationId)!!
        assertEquals(SettingsListFragment::class.java.name, (list as FragmentNavigator.Destination).className)

        mapOf(
            SettingsListFragmentDirections.actionSettingsListFragmentToBatteryOptimizationFragment() to BatteryOptimizationFragment::class.java,
            SettingsListFragmentDirections.actionSettingsListFragmentToDynamicBatchingPreferencesFragment() to DynamicBatchPreferenceFragment::class.java,
            SettingsListFragmentDirections.actionSettingsListFragmentToNotificationDiagnosticFragment() to NotificationDiagnosticFragment::class.java
        ).forEach { (direction, screen) ->
            val target = graph.findNode(list.getAction(direction.actionId)!!.destinationId) as FragmentNavigator.Destination
            assertEquals(screen.name, target.className)
        }
    }
}
