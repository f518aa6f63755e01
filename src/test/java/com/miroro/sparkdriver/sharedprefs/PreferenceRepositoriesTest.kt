/*
 * Checks that each preference-backed repository stores its values in a named preference file. A
 * second instance over the same file, with nothing shared in memory, reads what the first one
 * wrote. Each test writes through one instance and then asserts through new ones, so passing
 * results cannot come from in-memory state. The cases cover a device fingerprint made once, fraud
 * counters, per-driver settings, the signed-in user and token, a per-task delivery checklist, the
 * current task with per-order alerts, and when a token refresh is due.
 */
package com.miroro.sparkdriver.sharedprefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData
import com.miroro.sparkdriver.data.model.LocationDetails
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.data.model.User
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.data.model.reason.ReturnReason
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

    /**
     * The same name always opens the same preference file within the test's application.
     */
    private fun prefs(name: String): SharedPreferences =
        RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test
    fun deviceFingerprintIsCreatedOnceAndKeptForLaterInstances() {
        // The first read creates the fingerprint and stores it. Every later instance must return
        // that same value.
        val first = DeviceRepository(prefs(DeviceRepository.DEVICE_REPOSITORY)).fingerprint

        val again = DeviceRepository(prefs(DeviceRepository.DEVICE_REPOSITORY)).fingerprint

        assertEquals(first, again)
        assertEquals(36, first.length)
    }

    @Test
    fun fraudCountersCountUpAcrossInstancesAndResetToZero() {
        val file = FraudDetectionRepository.FRAUD_DETECTION_REPOSITORY
        // Two not-at-home increments and one not-arrived increment.
        FraudDetectionRepository(prefs(file)).run {
            notAtHomeAcknowledgeCountIncrement()
            notAtHomeAcknowledgeCountIncrement()
            notArrivedAtStopAcknowledgeCountIncrement()
        }

        val reread = FraudDetectionRepository(prefs(file))
        assertEquals(2, reread.notAtHomeAcknowledgeCount())
        assertEquals(1, reread.notArrivedAtStopAcknowledgeCount())
        // A counter that was never incremented reads 0.
        assertEquals(0, reread.notAtStoreLocationAcknowledgeCount())

        // Only the at-home counter is reset. The not-arrived count of 1 stays, as the next lines
        // check.
        reread.cleanAtHomeAcknowledgeCount()
        assertEquals(0, FraudDetectionRepository(prefs(file)).notAtHomeAcknowledgeCount())
        assertEquals(1, FraudDetectionRepository(prefs(file)).notArrivedAtStopAcknowledgeCount())
    }

    @Test
    fun settingsAreKeptPerDriver() {
        val repository = AppSettingsRepository(prefs(APP_SETTINGS_REPOSITORY))
        // The flag is stored per driver id, so driver-2 still reads false.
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
        // The whole user, with both tokens, is stored as one record.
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

        // Replaces only the auth token inside the stored user. A new instance reads the new token.
        reread.setAuthToken("auth-2")
        assertEquals("auth-2", LocalAuthenticationData(prefs(file)).getCurrentUser()?.authToken)

        // Deleting the user also ends the signed-in state.
        reread.deleteCurrentUser()
        assertNull(LocalAuthenticationData(prefs(file)).getCurrentUser())
        assertFalse(LocalAuthenticationData(prefs(file)).isSignedIn())
    }

    @Test
    fun deliveryChecklistIsKeptPerTaskAcrossInstances() {
        val file = "com.miroro.sparkdriver.DELIVERY_CHECKLIST"
        // Location, return reason and scan state are all stored under task T1.
        DeliveryChecklistRepository(prefs(file), Gson()).run {
            saveLocation("T1", LocationDetails(36.1, -94.2))
            saveReturnReason("T1", ReturnReason("LMD1108", "No ID", RejectActionType.REJECT_ALCOHOL))
            saveScanComplete("T1")
        }

        val reread = DeliveryChecklistRepository(prefs(file), Gson())
        // The state is returned as a reactive value, and blockingGet waits for it.
        val first = reread.getDeliveryChecklistState("T1").blockingGet()
        assertEquals(LocationDetails(36.1, -94.2), first.location)
        assertEquals(ReturnReason("LMD1108", "No ID", RejectActionType.REJECT_ALCOHOL), first.returnReason)
        assertTrue(first.scanComplete)
        // A task with nothing saved reads as a default state: empty location, no reason, scan not
        // complete. It is not an error.
        val other = reread.getDeliveryChecklistState("T2").blockingGet()
        assertEquals(LocationDetails(), other.location)
        assertNull(other.returnReason)
        assertFalse(other.scanComplete)
    }

    @Test
    fun currentTaskIsKeptUntilClearedAndAlertsArePerOrder() {
        val file = "com.miroro.spade.TASK"
        TaskRepository(prefs(file), Gson()).run {
            setCurrentTask(Task().apply {
                id = "task-1"
                orderId = "order-1"
                deliveryStatus = TaskStatusType.ENROUTE_TO_DROPOFF.name
            })
            // The alert is marked per order id, so order-2 stays unshown.
            setShownContactlessDeliveryAlert("order-1")
        }

        val reread = TaskRepository(prefs(file), Gson())
        assertEquals("task-1", reread.currentTask?.id)
        assertEquals(TaskStatusType.ENROUTE_TO_DROPOFF.name, reread.currentTask?.taskStatus)
        assertTrue(reread.hasShownContactlessDeliveryAlert("order-1"))
        assertFalse(reread.hasShownContactlessDeliveryAlert("order-2"))

        reread.clearCurrentTask()
        assertNull(TaskRepository(prefs(file), Gson()).currentTask)
    }

    @Test
    fun tokenRefreshIsDueOnlyOnceItsValidityHasPassedSinceTheTokenWasObtained() {
        val file = "com.miroro.sparkdriver.TOKEN_REFRESH_TIME"
        RefreshTimeRepository(prefs(file)).run {
            // Validity 600 from time 1,000,000: the checks below treat it as 600,000 in the same
            // units as the times.
            setAuthTokenValidityTime(600)
            updateCurrentTime(1_000_000L)
        }

        val reread = RefreshTimeRepository(prefs(file))
        // 1,599,999 is not due yet, but 1,600,000 = 1,000,000 + 600 × 1000 is, so the boundary
        // itself counts as due.
        assertFalse(reread.isTimeToRefreshToken(1_000_000L + 599_999L))
        assertTrue(reread.isTimeToRefreshToken(1_000_000L + 600_000L))

        reread.clearRefreshTimeStamp()
        // With the stored time cleared, a refresh is not due even at a much later time.
        assertFalse(RefreshTimeRepository(prefs(file)).isTimeToRefreshToken(5_000_000L))
    }
}
