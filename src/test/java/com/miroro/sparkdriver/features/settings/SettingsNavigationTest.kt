/*
 * The first test only inflates the settings navigation XML on a bare activity, without navigating.
 * It checks that the start node is the list fragment and that each generated direction points at
 * the right fragment class. The second test signs in, turns on account deletion and starts
 * SettingsHostActivity from its own createInstance intent. It then waits for the Manage account
 * row, checks the title and that no texts overlap, and taps the row.
 */
package com.miroro.sparkdriver.features.settings

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.featureflag.FeatureFlag
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.features.awaitMain
import com.miroro.sparkdriver.features.fingerTap
import com.miroro.sparkdriver.features.graph
import com.miroro.sparkdriver.features.manageAccount.ManageAccountActivity
import com.miroro.sparkdriver.features.readableTexts
import com.miroro.sparkdriver.features.signIn
import com.miroro.sparkdriver.features.textReading
import com.miroro.sparkdriver.features.textsDrawnOverEachOther
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Each way out of the settings list leads, through the settings graph, to its own screen; the
 * list reads row by row, and its manage account row opens manage account.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsNavigationTest {

    @Test
    fun eachSettingsActionLeadsToItsScreen() {
        // A bare FragmentActivity is enough because the graph is inflated, never navigated. It
        // supplies only a context and a fragment manager.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val provider = NavigatorProvider().apply {
            // NavInflater needs a registered navigator for each node type in the XML, or inflation
            // throws. The graph root and the fragment destinations are the two types used here.
            addNavigator(NavGraphNavigator(this))
            // The container id is needed only to build the navigator. No fragment is ever added to
            // it.
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        }
        val graph = NavInflater(activity, provider).inflate(R.xml.settings_navigation)
        val list = graph.findNode(graph.startDestinationId)!!
        // The cast fails if the start node is not a fragment destination.
        assertEquals(SettingsListFragment::class.java.name, (list as FragmentNavigator.Destination).className)

        mapOf(
            SettingsListFragmentDirections.actionSettingsListFragmentToBatteryOptimizationFragment() to BatteryOptimizationFragment::class.java,
            SettingsListFragmentDirections.actionSettingsListFragmentToDynamicBatchingPreferencesFragment() to DynamicBatchPreferenceFragment::class.java,
            SettingsListFragmentDirections.actionSettingsListFragmentToNotificationDiagnosticFragment() to NotificationDiagnosticFragment::class.java
        ).forEach { (direction, screen) ->
            val target = graph.findNode(list.getAction(direction.actionId)!!.destinationId) as FragmentNavigator.Destination
            // Destinations store class names as strings, so the names are compared rather than the
            // classes.
            assertEquals(screen.name, target.className)
        }
    }

    @Test
    fun theSettingsListReadsRowByRowAndOpensManageAccount() {
        signIn()
        graph<FeatureFlagProvider>().setFeatureEnabled(FeatureFlag.IS_ACCOUNT_DELETION_ENABLED, true)
        val settings = Robolectric.buildActivity(SettingsHostActivity::class.java,
            SettingsHostActivity.createInstance(RuntimeEnvironment.getApplication())).setup().get()
        val screen = settings.window.decorView
        // Waits until the list has rows with text before anything is checked.
        awaitMain("the settings") { readableTexts(screen).any { it.text == "Manage account" } }
        assertEquals("Settings", settings.supportActionBar?.title?.toString())
        assertEquals(emptyList<String>(), textsDrawnOverEachOther(screen))

        screen.textReading("Manage account").fingerTap()
        // If the tap started nothing, nextStartedActivity is null and this line throws instead of
        // failing the assertion.
        assertEquals(ManageAccountActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
    }
}
