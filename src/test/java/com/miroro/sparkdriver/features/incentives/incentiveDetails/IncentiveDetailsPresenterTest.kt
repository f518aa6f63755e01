/*
 * Tests IncentiveDetailsPresenter through a real IncentiveRepository, DriverInteractor and
 * Retrofit client, served by a loopback MockWebServer with answers chosen per path. open() stores
 * driver d1 in shared preferences and wires the chain, letting the test decide only connectivity.
 * It swaps in trampoline schedulers, so getIncentiveDetails runs to the end before open() returns
 * the Screen fake's ordered list of view calls. Each test puts its answer in answers first, then
 * compares that list. A test can also read asked, the /api/sip/ paths requested, to check which
 * endpoint was hit, or that none was hit.
 */
package com.miroro.sparkdriver.features.incentives.incentiveDetails

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.gson.Gson
import com.miroro.sparkdriver.analytics.DriverAnalyticsManager
import com.miroro.sparkdriver.analytics.EvreRenAnalyticsManager
import com.miroro.sparkdriver.analytics.IncentiveAnalyticsManager
import com.miroro.sparkdriver.analytics.TokenAnalyticsManager
import com.miroro.sparkdriver.analytics.loopbackAnalytics
import com.miroro.sparkdriver.data.authentication.AuthenticationRepository
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData
import com.miroro.sparkdriver.data.authentication.remote.RemoteAuthenticationData
import com.miroro.sparkdriver.data.cache.CacheRepository
import com.miroro.sparkdriver.data.model.incentive.EventProgress
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.incentives.IncentiveRepository
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.rest.RestClient
import com.miroro.sparkdriver.rest.UnauthenticatedApiService
import com.miroro.sparkdriver.rest.UnauthenticatedOrchestratorApiService
import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.sharedprefs.DriverRepository
import com.miroro.sparkdriver.sharedprefs.RefreshTimeRepository
import com.miroro.sparkdriver.sharedprefs.SparkNowRepository
import com.miroro.sparkdriver.util.NetworkUtils
import com.miroro.sparkdriver.util.Schedulers
import com.miroro.sparkdriver.util.log.LogMessagesUtilV2
import com.miroro.sparkdriver.util.log.LoggerContract
import com.miroro.sparkdriver.wrapper.PXWrapper
import com.miroro.sparkdriver.wrapper.TimberWrapper
import eu.davidea.flexibleadapter.items.IFlexible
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
 * The incentive details screen: an id alone loads the ongoing incentive, an id with an execution
 * id the earned/expired one (through the orchestrator, here a loopback server); the answer's
 * config type picks the progress section, a failed call shows the API error, and offline nothing
 * is asked for.
 */
@RunWith(RobolectricTestRunner::class)
class IncentiveDetailsPresenterTest {

    /**
     * Keyed by the full path including the query string; any path not listed here gets a 404.
     */
    private val answers = mutableMapOf<String, MockResponse>()
    /**
     * Written on the server's dispatch thread and read on the test thread, so every access takes
     * its lock.
     */
    private val asked = mutableListOf<String>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                if (path.startsWith("/api/sip/")) synchronized(asked) { asked += path }
                return answers[path] ?: MockResponse().setResponseCode(404)
            }
        }
        start(InetAddress.getLoopbackAddress(), 0)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Turns each view call into a token, with only the arguments the assertions compare, so the
     * order of calls can be checked as one list.
     */
    private class Screen : IIncentiveDetailsView {
        val shown = mutableListOf<String>()
        override fun showProgressBar() { shown += "progress" }
        override fun hideProgressBar() { shown += "done" }
        override fun setSummaryAndDescription(summary: String, description: String?) { shown += "summary:$summary" }
        override fun setToolbarTitle(title: String) { shown += "title:$title" }
        override fun showActiveReferralIcon() { shown += "activeIcon" }
        override fun showApiError() { shown += "apiError" }
        override fun showDetailsView() { shown += "details" }
        override fun showExpiredReferralIcon() { shown += "expiredIcon" }
        override fun showIncentiveImage() { shown += "image" }
        override fun hideIncentiveImage() { shown += "noImage" }
        override fun showInternetError() { shown += "offline" }
        override fun showIncentiveEventsList(eventsList: List<IFlexible<*>>) { shown += "events:${eventsList.size}" }
        override fun showIncentiveEventsList() { shown += "eventsShown" }
        override fun showPayPerTripIncentiveProgress(eventProgress: EventProgress, showThreeDots: Boolean, actualTargetIncentive: Double) {
            shown += "payPerTrip:${eventProgress.actual}/${eventProgress.target}:$showThreeDots:$actualTargetIncentive"
        }
        override fun showTieredIncentiveProgress(eventProgress: EventProgress) { shown += "tiered:${eventProgress.eventName}" }
        override fun showReferringDriverIncentiveProgress(eventProgress: EventProgress, showThreeDots: Boolean) {
            shown += "referring:$showThreeDots"
        }
    }

    /**
     * An OK payload for incentive i1 run e1. Each of the events entries named trips1..tripsN has
     * target 5, actual 2 and remaining 3, and config type and status are as given.
     */
    private fun details(configType: String, status: String = "IN_PROGRESS", events: Int = 1) = MockResponse().setBody(
        """{"status":"OK","payload":{"driverUserId":"d1","deliveryArea":"a1","incentiveId":"i1","incentiveName":"Weekend boost",
           "incentiveSummary":"Do 5 trips","incentiveDescription":"More pay","executionId":"e1",
           "showProgressBar":true,"eventConjunctionType":"AND","incentiveConfigType":"$configType",
           "eventProgress":[${(1..events).joinToString(",") { """{"eventName":"trips$it","summary":"s","target":5,"actual":2,"remaining":3}""" }}],
           "targetIncentiveAmount":25.0,"incentiveStatus":"$status"}}"""
    )

    /**
     * Returns the tokens recorded during one getIncentiveDetails call. The shared preferences and
     * cache names are the same on every call, so a second open() in a test reuses them.
     */
    private fun open(incentiveId: String?, executionId: String?, online: Boolean = true): List<String> {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("incentive-details-test", 0)
        // The driver is stored under DRIVER with commit, so DriverRepository sees driverUserId d1,
        // which the request paths are built from.
        prefs.edit().putString("DRIVER", """{"driverUserId":"d1","driverUUID":"u1","firstName":"Ann","market":"m1","driverType":"regular","batchingPreference":"MANUAL_ACCEPT"}""").commit()
        val cache = Cache(File(app.cacheDir, "incentive-details-test"), 1024 * 1024)
        // The same OkHttp cache backs both the HTTP client and the CacheRepository.
        val retrofit = RestClient(Gson(), server.url("/").toString(), OkHttpClient.Builder().cache(cache).build()).retrofit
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
        val incentiveAnalytics = IncentiveAnalyticsManager(analytics)
        val interactor = IncentiveDetailsInteractor(
            IncentiveRepository(drivers, api, incentiveAnalytics, pxManager), incentiveAnalytics
        )
        // Connectivity is the one thing the test decides itself.
        val network = object : NetworkUtils(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager) {
            // Overrides only isInternetConnected; the rest of NetworkUtils keeps its
            // ConnectivityManager behaviour.
            override fun isInternetConnected() = online
        }
        val logger = mock(LoggerContract::class.java)
        val screen = Screen()
        IncentiveDetailsPresenter(interactor, network).apply {
            schedulers = object : Schedulers() {
                override val computation: Scheduler = RxSchedulers.trampoline()
                override val io: Scheduler = RxSchedulers.trampoline()
                override val main: Scheduler = RxSchedulers.trampoline()
                override val new: Scheduler = RxSchedulers.trampoline()
            }
            this.logger = logger
            val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
            attachView(screen, owner.lifecycle)
        }.getIncentiveDetails(incentiveId, executionId)
        return screen.shown
    }

    @Test
    fun anOngoingTieredIncentiveShowsItsFirstEventAsTheTieredProgress() {
        // With no execution id, the presenter asks the progress path.
        answers["/api/sip/incentive/progress/i1/driver/d1"] = details("TIERED")
        assertEquals(
            listOf("progress", "summary:Do 5 trips", "title:Weekend boost", "details", "image", "tiered:trips1", "done"),
            open("i1", null)
        )
    }

    @Test
    fun anEarnedReferringIncentiveIsAskedByExecutionIdAndShowsTheExpiredIcon() {
        // With an execution id, the request goes to the execution path with incentiveId as a query
        // parameter; a COMPLETED status then shows the expired icon.
        answers["/api/sip/incentive/execution/e1/driver/d1?incentiveId=i1"] = details("REFERRING_DRIVER", status = "COMPLETED")
        assertEquals(
            listOf("progress", "summary:Do 5 trips", "title:Weekend boost", "details", "expiredIcon", "image", "referring:false", "done"),
            open("i1", "e1")
        )
        // Only the execution path was requested, never the progress path.
        assertEquals(listOf("/api/sip/incentive/execution/e1/driver/d1?incentiveId=i1"), asked)
    }

    @Test
    fun otherIncentivesListTheirEventsJoinedByTheConjunction() {
        // For a STANDARD config, the screen shows noImage and the events list instead of a
        // progress section.
        answers["/api/sip/incentive/progress/i1/driver/d1"] = details("STANDARD", events = 3)
        // Three events with "AND" between them: five rows.
        assertEquals(
            listOf("progress", "summary:Do 5 trips", "title:Weekend boost", "details", "noImage", "events:5", "eventsShown", "done"),
            open("i1", null)
        )
    }

    @Test
    fun aFailedCallShowsTheApiErrorAndOfflineNothingIsAsked() {
        answers["/api/sip/incentive/progress/i1/driver/d1"] = MockResponse().setResponseCode(500)
        // A 500 answer gives the API error between the progress bar's show and hide.
        assertEquals(listOf("progress", "apiError", "done"), open("i1", null))

        // The count taken after the online call is the baseline for the offline one.
        val before = synchronized(asked) { asked.size }
        // Offline, only the internet error is shown, not even the progress bar.
        assertEquals(listOf("offline"), open("i1", null, online = false))
        // No further /api/sip/ request was made while offline.
        assertEquals(before, synchronized(asked) { asked.size })
    }
}
