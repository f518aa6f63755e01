/*
 * Builds ManageAccountPresenter with its real interactor, repositories and Retrofit services aimed
 * at a local MockWebServer, then records on a fake view each call the presenter makes. clickDelete
 * rebuilds the whole graph on every call and stores driver d1 in shared preferences, so the
 * eligibility request goes to d1's path. It runs every Rx scheduler on the trampoline so
 * onDeleteAccountClicked is done before it returns. The single test swaps the answer field between
 * calls, and the dispatcher reads that field when each request arrives.
 */
package com.miroro.sparkdriver.features.manageAccount

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.gson.Gson
import com.miroro.sparkdriver.analytics.DriverAnalyticsManager
import com.miroro.sparkdriver.analytics.EvreRenAnalyticsManager
import com.miroro.sparkdriver.analytics.ManageAccountAnalyticsManager
import com.miroro.sparkdriver.analytics.TokenAnalyticsManager
import com.miroro.sparkdriver.analytics.loopbackAnalytics
import com.miroro.sparkdriver.data.authentication.AuthenticationRepository
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData
import com.miroro.sparkdriver.data.authentication.remote.RemoteAuthenticationData
import com.miroro.sparkdriver.data.cache.CacheRepository
import com.miroro.sparkdriver.data.manageAccount.ManageAccountRemoteDataSource
import com.miroro.sparkdriver.data.manageAccount.ManageAccountRepository
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.rest.RestClient
import com.miroro.sparkdriver.rest.UnauthenticatedApiService
import com.miroro.sparkdriver.rest.UnauthenticatedOrchestratorApiService
import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.sharedprefs.DriverRepository
import com.miroro.sparkdriver.sharedprefs.RefreshTimeRepository
import com.miroro.sparkdriver.sharedprefs.SparkNowRepository
import com.miroro.sparkdriver.util.Schedulers
import com.miroro.sparkdriver.util.log.LogMessagesUtilV2
import com.miroro.sparkdriver.util.log.LoggerContract
import com.miroro.sparkdriver.wrapper.PXWrapper
import com.miroro.sparkdriver.wrapper.TimberWrapper
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers as RxSchedulers
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.InetAddress

/**
 * Delete account asks the orchestrator (loopback) whether the stored driver's account can go:
 * eligible opens the deletion sheet, not eligible the pending-trip sheet, a failed check a toast;
 * the progress bar shows for the call.
 */
@RunWith(RobolectricTestRunner::class)
class ManageAccountPresenterTest {

    /**
     * The dispatcher reads this when each request comes in, so assigning a new response before
     * clickDelete changes what the next check receives.
     */
    private var answer = MockResponse()
    private val server = MockWebServer().apply {
        // Only the eligibility path gets answer; any other path gets MockResponse's default, a 200
        // with an empty body.
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == "/api/driver/d1/canBeDeleted") answer else MockResponse()
        }
        // Port 0 lets the system pick a free port, and server.url gives the base address the
        // clients use.
        start(InetAddress.getLoopbackAddress(), 0)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Each view call appends one word, so the list reads back the order in which the presenter
     * called them.
     */
    private class Screen : IManageAccountView {
        val shown = mutableListOf<String>()
        override fun showProgressBar() { shown += "progress" }
        override fun hideProgressBar() { shown += "done" }
        override fun showAccountDeletableFailedToast() { shown += "failed" }
        override fun showAccountDeletionBottomSheet() { shown += "delete" }
        override fun showPendingTripBottomSheet() { shown += "pending" }
    }

    private fun clickDelete(): List<String> {
        val app = RuntimeEnvironment.getApplication()
        // Mode 0 is MODE_PRIVATE, and commit writes at once, so the driver is stored before
        // anything reads it.
        val prefs = app.getSharedPreferences("manage-account-test", 0)
        prefs.edit().putString("DRIVER", """{"driverUserId":"d1","driverUUID":"u1","firstName":"Ann","market":"m1","driverType":"regular","batchingPreference":"MANUAL_ACCEPT"}""").commit()
        // A 1 MiB (1024 × 1024 bytes) OkHttp disk cache under the app's cache directory, shared by
        // the HTTP client and the CacheRepository.
        val cache = Cache(File(app.cacheDir, "manage-account-test"), 1024 * 1024)
        val retrofit = RestClient(Gson(), server.url("/").toString(), OkHttpClient.Builder().cache(cache).build()).retrofit
        // Analytics go to /events on the same server, which gets the default empty answer.
        val analytics = loopbackAnalytics(app, prefs, server.url("/events").toString())
        val pxManager = PXManager(PXWrapper(app), LogMessagesUtilV2(TimberWrapper()), EvreRenAnalyticsManager(analytics))
        val api = retrofit.create(OrchestratorApiService::class.java)
        val authentication = AuthenticationRepository(
            RemoteAuthenticationData(retrofit.create(UnauthenticatedApiService::class.java), pxManager,
                retrofit.create(UnauthenticatedOrchestratorApiService::class.java)),
            LocalAuthenticationData(prefs), RefreshTimeRepository(prefs), TokenAnalyticsManager(analytics)
        )
        val drivers = DriverInteractor(
            DriverRepository(prefs, Gson()), CacheRepository(cache), authentication, api,
            SparkNowRepository(prefs), DriverAnalyticsManager(analytics)
        )
        // One Mockito mock serves as the logger for both the interactor and the presenter.
        val logger = mock(LoggerContract::class.java)
        val interactor = ManageAccountInteractor(
            drivers, ManageAccountRepository(ManageAccountRemoteDataSource(api, pxManager)), logger,
            ManageAccountAnalyticsManager(analytics)
        )
        val screen = Screen()
        ManageAccountPresenter(interactor, logger).apply {
            // Trampoline runs each task on the calling thread in turn, so the whole chain
            // completes inside onDeleteAccountClicked and screen.shown is final when returned.
            schedulers = object : Schedulers() {
                override val computation: Scheduler = RxSchedulers.trampoline()
                override val io: Scheduler = RxSchedulers.trampoline()
                override val main: Scheduler = RxSchedulers.trampoline()
                override val new: Scheduler = RxSchedulers.trampoline()
            }
            this.logger = logger
            // A bare LifecycleRegistry for attachView, which stays in its initial state
            // throughout.
            val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
            attachView(screen, owner.lifecycle)
        }.onDeleteAccountClicked()
        return screen.shown
    }

    @Test
    fun theEligibilityCheckChoosesTheNextSheet() {
        answer = MockResponse().setBody("""{"payload":{"isEligibleForDeletion":true}}""")
        // When eligible, the progress shows, the deletion sheet opens, and the progress hides
        // last.
        assertEquals(listOf("progress", "delete", "done"), clickDelete())

        answer = MockResponse().setBody("""{"payload":{"isEligibleForDeletion":false,"reason":"PENDING_TRIP"}}""")
        assertEquals(listOf("progress", "pending", "done"), clickDelete())

        // A 500 fails the check, which the presenter reports with the toast before hiding the
        // progress.
        answer = MockResponse().setResponseCode(500)
        assertEquals(listOf("progress", "failed", "done"), clickDelete())
    }
}
