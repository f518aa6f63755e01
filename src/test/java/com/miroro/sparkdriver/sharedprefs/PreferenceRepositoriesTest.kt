package com.miroro.sparkdriver.sharedprefs

import android.content.Context
import android.content.SharedPreferences
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData
import com.miroro.sparkdriver.data.model.User
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The repositories keep their values in the app's preference files, so a new instance over the
 * same file reads what an earlier one wrote.
 */
@RunWith(RobolectricTestRunner::class)
class PreferenceRepositoriesTest {

    private fun prefs(name: String): SharedPreferences =
        RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test
    fun deviceFingerprintIsCreatedOnceAndKeptForLaterInstances() {
        val first = DeviceRepository(prefs(DeviceRepository.DEVICE_REPOSITORY)).fingerprint

        val again = DeviceRepository(prefs(DeviceRepository.DEVICE_REPOSITORY)).fingerprint

        assertEquals(first, again)
        assertEquals(36, first.length)
    }

    @Test
    fun fraudCountersCountUpAcrossInstancesAndResetToZero() {
        val file = FraudDetectionRepository.FRAUD_DETECTION_REPOSITORY
        FraudDetectionRepository(prefs(file)).run {
            notAtHomeAcknowledgeCountIncrement()
            notAtHomeAcknowledgeCountIncrement()
            notArrivedAtStopAcknowledgeCountIncrement()
        }

        val reread = FraudDetectionRepository(prefs(file))
        assertEquals(2, reread.notAtHomeAcknowledgeCount())
        assertEquals(1, reread.notArrivedAtStopAcknowledgeCount())
        assertEquals(0, reread.notAtStoreLocationAcknowledgeCount())

        reread.cleanAtHomeAcknowledgeCount()
        assertEquals(0, FraudDetectionRepository(prefs(file)).notAtHomeAcknowledgeCount())
        assertEquals(1, FraudDetectionRepository(prefs(file)).notArrivedAtStopAcknowledgeCount())
    }

    @Test
    fun settingsAreKeptPerDriver() {
        val repository = AppSettingsRepository(prefs(APP_SETTINGS_REPOSITORY))
        repository.setShownExpressDeliveryOnboardingDialog("driver-1")
        repository.setCredentialSilentLogin(true)

        val reread = AppSettingsRepository(prefs(APP_SETTINGS_REPOSITORY))
        assertTrue(reread.hasShownExpressDeliveryOnboardingDialog("driver-1"))
        assertFalse(reread.hasShownExpressDeliveryOnboardingDialog("driver-2"))
        assertTrue(reread.getCredentialSilentLogin())
    }

    @Test
    fun signedInUserIsKeptUntilDeletedAndTheTokenCanBeReplaced() {
        val file = LocalAuthenticationData.AUTHENTICATION_DATA_REPOSITORY
        LocalAuthenticationData(prefs(file)).setCurrentUser(User().apply {
            username = "driver@example.com"
            firstName = "Ann"
            authToken = "auth-1"
            refreshToken = "refresh-1"
        })

        val reread = LocalAuthenticationData(prefs(file))
        assertTrue(reread.isSignedIn())
        assertEquals("Ann", reread.getCurrentUser()?.firstName)
        assertEquals("refresh-1", reread.getCurrentUser()?.refreshToken)

        reread.setAuthToken("auth-2")
        assertEquals("auth-2", LocalAuthenticationData(prefs(file)).getCurrentUser()?.authToken)

        reread.deleteCurrentUser()
        assertNull(LocalAuthenticationData(prefs(file)).getCurrentUser())
        assertFalse(LocalAuthenticationData(prefs(file)).isSignedIn())
    }
}
