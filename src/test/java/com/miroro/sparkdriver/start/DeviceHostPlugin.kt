package com.miroro.sparkdriver.start

import android.net.Network
import android.net.NetworkCapabilities
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers

/**
 * Tests only: before each test (and the start command) the host gets what a device gives the app
 * and Robolectric's default host lacks. The active network reaches the internet (INTERNET and
 * VALIDATED), so the app's online checks pass and WorkManager runs work with a network constraint.
 * A test may still take the network away through ShadowConnectivityManager. The Play services
 * stand-ins and the app's services start each test as on a new device (nothing registered, no
 * service running).
 */
class DeviceHostPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        connectNetwork()
        StandInFusedLocationClient.reset()
        ShadowServiceHost.reset()
    }

    private fun connectNetwork() {
        // Robolectric keeps the connectivity state in statics, reset after each test.
        val connectivity = ShadowConnectivityManager()
        val network: Network = ReflectionHelpers.callInstanceMethod(connectivity, "getActiveNetwork")
        val capabilities: NetworkCapabilities =
            ReflectionHelpers.callInstanceMethod(connectivity, "getNetworkCapabilities",
                ReflectionHelpers.ClassParameter.from(Network::class.java, network))
                ?: ShadowNetworkCapabilities.newInstance()
        Shadow.extract<ShadowNetworkCapabilities>(capabilities).apply {
            addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        connectivity.setNetworkCapabilities(network, capabilities)
    }
}
