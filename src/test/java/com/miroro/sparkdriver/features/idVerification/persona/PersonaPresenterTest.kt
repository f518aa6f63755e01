/*
 * Tests PersonaPresenter wired to a real interactor, analytics and Retrofit client that all talk
 * to a loopback MockWebServer, with a Screen fake that records what the presenter asks of the
 * view. presenter() builds that chain, swaps every scheduler for trampoline and attaches the view
 * to a fresh lifecycle. Because of the trampoline schedulers, the presenter's calls, including
 * HTTP posts, finish before they return, so the tests can assert straight after each call. The
 * server answers everything with an empty 200 and keeps only id-verification posts in statusPosts.
 */
package com.miroro.sparkdriver.features.idVerification.persona

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.gson.Gson
import com.jalrador.sdk2.inquiry.Environment
import com.jalrador.sdk2.inquiry.Fields
import com.jalrador.sdk2.inquiry.InquiryResponse
import com.miroro.sparkdriver.analytics.loopbackAnalytics
import com.miroro.sparkdriver.data.cache.CacheRepository
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryData
import com.miroro.sparkdriver.features.idVerification.common.IdFlowProvider
import com.miroro.sparkdriver.features.idVerification.common.UnknownIdFlowType
import com.miroro.sparkdriver.features.idVerification.persona.analytics.PersonaAnalytics
import com.miroro.sparkdriver.features.idVerification.persona.util.PersonaEnvironmentManager
import com.miroro.sparkdriver.features.idVerification.persona.util.PersonaFieldsManager
import com.miroro.sparkdriver.features.idVerification.persona.util.PersonaTimeManager
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.rest.RestClient
import com.miroro.sparkdriver.rest.TripExecutorApiService
import com.miroro.sparkdriver.util.Schedulers
import com.miroro.sparkdriver.util.log.LoggerContract
import com.miroro.sparkdriver.wrapper.BuildWrapperImpl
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.InetAddress

/**
 * An identity check runs the inquiry from its flow's template with the driver's UUID as reference;
 * a completed inquiry's status is posted for the driver before the screen ends, a declined one
 * ends as declined, and a flow that isn't an inquiry launches nothing.
 */
@RunWith(RobolectricTestRunner::class)
class PersonaPresenterTest {

    /**
     * Filled on the server's thread and read only after the presenter's synchronous call has
     * returned. Each entry holds the path, a space, then the body.
     */
    private val statusPosts = mutableListOf<String>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Analytics events sent to /events also reach this server but are not recorded.
                if (request.path!!.contains("/id-verification/")) statusPosts += "${request.path} ${request.body.readUtf8()}"
                return MockResponse()
            }
        }
        // Port 0 lets the system pick a free port on the loopback address.
        start(InetAddress.getLoopbackAddress(), 0)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Records launches as template id to reference id pairs, and endings as short tokens such as
     * "complete inq-1" or "declined".
     */
    private class Screen : IPersonaView {
        val launched = mutableListOf<Pair<String, String>>()
        val ended = mutableListOf<String>()
        override fun launchPersonaInquiryFlow(templateId: String, environment: Environment, fields: Fields, referenceId: String) {
            launched += templateId to referenceId
        }
        override fun onCompleteFlow(inquiryData: DriverInquiryData, inquiryId: String, startTimeInUTC: String) {
            ended += "complete $inquiryId"
        }
        override fun onDeclinedFlow() { ended += "declined" }
        override fun onDismissedFlow() { ended += "dismissed" }
    }

    private fun presenter(screen: Screen): PersonaPresenter {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("persona-test", 0)
        val retrofit = RestClient(Gson(), server.url("/").toString(), OkHttpClient()).retrofit
        val logger = mock(LoggerContract::class.java)
        val environment = PersonaEnvironmentManager(BuildWrapperImpl(app, logger))
        // Analytics events go to this same server's /events path, where they are answered and
        // ignored.
        val analytics = PersonaAnalytics(loopbackAnalytics(app, prefs, server.url("/events").toString()), environment)
        val interactor = PersonaInteractor(
            retrofit.create(OrchestratorApiService::class.java),
            CacheRepository(Cache(File(app.cacheDir, "persona-test"), 1024 * 1024)),
            retrofit.create(TripExecutorApiService::class.java), analytics
        )
        return PersonaPresenter(
            interactor, environment, PersonaFieldsManager(),
            PersonaTimeManager(), analytics
        ).apply {
            // Trampoline runs each Rx chain on the calling thread, so every presenter call
            // completes before it returns.
            schedulers = object : Schedulers() {
                override val computation: Scheduler = RxSchedulers.trampoline()
                override val io: Scheduler = RxSchedulers.trampoline()
                override val main: Scheduler = RxSchedulers.trampoline()
                override val new: Scheduler = RxSchedulers.trampoline()
            }
            this.logger = logger
            // A fresh LifecycleRegistry that is never moved on; it only gives attachView an owner.
            val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
            attachView(screen, owner.lifecycle)
        }
    }

    @Test
    fun aCompletedOnboardingInquiryIsReportedForTheDriverBeforeTheScreenEnds() {
        val screen = Screen()
        val presenter = presenter(screen)
        // The onboarding flow type from IdFlowProvider supplies the template id and type string
        // the assertions expect.
        val flow = IdFlowProvider().onboardingFlowType
        presenter.onInquiryData(DriverInquiryData(firstName = "Ann", driverUUID = "u1", email = "a@b.c", flowType = flow))
        // The reference id passed to the SDK is the driver's UUID, "u1".
        assertEquals(listOf(flow.templateId to "u1"), screen.launched)

        presenter.onInquiryResult(InquiryResponse.Complete("inq-1", "completed"))
        assertEquals(1, statusPosts.size)
        // The status post path is built from the driver UUID and the inquiry id, here u1 and
        // inq-1.
        assertTrue(statusPosts[0].startsWith("/api/dms/v1/drivers/u1/id-verification/inq-1 "))
        assertTrue(statusPosts[0].contains("\"type\":\"${flow.type}\""))
        assertEquals(listOf("complete inq-1"), screen.ended)

        // This is the same Complete type, but its status string "declined" makes the presenter end
        // the flow as declined.
        presenter.onInquiryResult(InquiryResponse.Complete("inq-2", "declined"))
        assertEquals("declined", screen.ended.last())
    }

    @Test
    fun aFlowThatIsNoInquiryLaunchesNothing() {
        val screen = Screen()
        // UnknownIdFlowType has no inquiry, so launchPersonaInquiryFlow is never called.
        presenter(screen).onInquiryData(DriverInquiryData(driverUUID = "u1", flowType = UnknownIdFlowType))
        assertTrue(screen.launched.isEmpty())
    }
}
