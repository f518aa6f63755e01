package com.miroro.sparkdriver.start

import android.net.Network
import android.net.NetworkCapabilities
import android.provider.Settings
import java.security.SecureRandom
import java.util.Optional
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers

/**
 * Tests only: before each test (and the start command) the host gets what a device gives the app
 * and Robolectric's default host lacks. The active network reaches the internet (INTERNET and
 * VALIDATED), so the app's online checks pass and WorkManager runs work with a network constraint.
 * A test may still take the network away through ShadowConnectivityManager. The device has an
 * ANDROID_ID (a new one each test), an AndroidKeyStore (AndroidKeyStoreProvider) and a media player
 * that knows every source: MediaPlayer.create plays the app's raw sounds (a second each, as
 * Robolectric's player models it), and cameras that CameraX runs on (StandInCamera). The Play
 * services stand-ins, the app's services and split install start each test as on a new device
 * (nothing registered, saved, running or installed).
 */
class DeviceHostPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        connectNetwork()
        StandInFusedLocationClient.reset()
        ShadowCredentialsClient.reset()
        ShadowServiceHost.reset()
        ShadowSplitInstallManagerFactory.reset()
        AndroidKeyStoreProvider.install()
        StandInCamera.install()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Robolectric keeps the secure settings in a static map, reset after each test.
        ReflectionHelpers.getStaticField<MutableMap<String, Optional<String>>>(
            ShadowSettings.ShadowSecure::class.java, "dataMap"
        )[Settings.Secure.ANDROID_ID] = Optional.of(java.lang.Long.toHexString(SecureRandom().nextLong()))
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
