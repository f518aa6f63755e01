/*
 * Runs the app's ID-verification screen and the identity SDK screen it starts under Robolectric,
 * with every endpoint answered by AppServer and every step awaited on the main looper. Each test
 * registers its canned answers first, then calls startInquiry to get both activities, and clicks
 * through views that shown finds. It then waits for the SDK activity to finish and replays that
 * activity's result into PersonaActivity with receiveResult. A counter or latch shared between the
 * server handlers and the test thread decides which step the server returns next. The posted
 * request bodies are checked last.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the identity SDK's government-ID step is internal to it

package com.miroro.sparkdriver.features.idVerification.persona

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.featureflag.FeatureFlag
import com.miroro.sparkdriver.features.AppServer
import com.miroro.sparkdriver.features.awaitMain
import com.miroro.sparkdriver.features.graph
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryData
import com.miroro.sparkdriver.features.idVerification.common.PersonaIdOnboardingFlowType
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupActivity
import com.miroro.sparkdriver.features.signIn
import com.miroro.sparkdriver.sharedprefs.FeatureFlagRepository
import com.miroro.sparkdriver.start.StandInCamera
import com.squareup.workflow1.ui.getRendering
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * ID verification as the onboarding setup starts it: the app's ID screen runs the identity SDK's
 * inquiry (its server on this machine), whose UI step shows the server's field error on the field
 * and is then completed; the completed inquiry is handed back to the app, which posts it for the
 * driver and hands it on to the setup. The ID and the selfie are taken with the device's camera
 * (start/StandInCamera); a government-ID step shows its upload page while the captured side goes up.
 */
@RunWith(RobolectricTestRunner::class)
class IdVerificationTest {

    /**
     * A fresh AppServer for each test; it is shut down after every test.
     */
    private val server = AppServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Builds a response with the given body and status (200 by default), for handlers that choose
     * their answer per request.
     */
    private fun raw(body: String, code: Int = 200) = MockResponse().setResponseCode(code).setBody(body)

    @Test
    fun anInquiryCompletedInTheSdkIsPostedForTheDriver() {
        signIn()
        // Counts the POSTs to the transition endpoint. The first one gets the 422 field error and
        // the second completes the inquiry.
        val transitions = AtomicInteger()
        server.answer("api/internal/verify/v1/inquiries") { raw("""{"data":{"id":"inq_1","attributes":{"status":"created"}}}""") }
        server.answer("api/internal/verify/v1/inquiry-sessions") { raw("""{"meta":{"sessionToken":"tok_1"}}""") }
        server.answer("api/internal/verify/v1/current-inquiry-session") { raw("{}") }
        val completed = """{"data":{"id":"inq_1","attributes":{"status":"completed","fields":{},"nextStep":{"type":"completed","name":"success"}}}}"""
        server.answer("api/internal/verify/v1/inquiries/inq_1") {
            // The inquiry GET reports completed only once two transitions have arrived, so the
            // first fetch shows the start step. Using ">=" means any later fetch still sees it
            // completed.
            if (transitions.get() >= 2) raw(completed)
            else raw("""{"data":{"id":"inq_1","attributes":{"status":"pending","nextStep":{"type":"ui","name":"start","config":{"components":[
                {"type":"input_text","name":"name_last","attributes":{"prefill":""}},
                {"type":"button_submit","name":"continue","attributes":{"text":"Continue"}}]}}}}}""")
        }
        server.answer("api/internal/verify/v1/inquiries/inq_1/transition") {
            if (transitions.incrementAndGet() == 1)
                raw("""{"errors":[{"message":"Invalid","componentErrors":{"name_last":{"component":"name_last","message":"Last name is required"}}}]}""", 422)
            else raw(completed)
        }
        // Answered with AppServer's default. The path is built from driver u1 (set by
        // startInquiry's DriverInquiryData) and inquiry inq_1.
        server.answer("api/dms/v1/drivers/u1/id-verification/inq_1")
        val (persona, inquiry) = startInquiry()
        val request = shadowOf(persona).nextStartedActivityForResult
        // The start step has one input component, so the first EditText shown is name_last.
        val lastName = inquiry.shown { it is EditText } as EditText
        inquiry.shown { it is TextView && it.text.toString() == "Continue" }.performClick()
        // The first click is transition 1, which is answered 422, so the field must show the
        // server's message.
        awaitMain("the field's error") { lastName.error?.toString() == "Last name is required" }
        lastName.setText("Lee")
        inquiry.shown { it is TextView && it.text.toString() == "Continue" }.performClick()
        // The second click is transition 2, which returns the completed inquiry, and the SDK
        // activity then finishes.
        awaitMain("the inquiry to end") { inquiry.isFinishing }
        assertTrue(server.bodyOf("POST api/internal/verify/v1/inquiries/inq_1/transition").isNotEmpty())

        // Robolectric does not route activity results by itself, so the SDK's result code and
        // intent are fed to PersonaActivity by hand.
        shadowOf(persona).receiveResult(request.intent, shadowOf(inquiry).resultCode, shadowOf(inquiry).resultIntent)
        assertTrue(server.bodyOf("POST api/dms/v1/drivers/u1/id-verification/inq_1").contains("idOnboarding"))
        awaitMain("the ID screen to close") { persona.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(persona).resultCode)
        // The ID screen hands the inquiry id back to its caller as an extra.
        assertEquals("inq_1", shadowOf(persona).resultIntent.getStringExtra(PersonaActivity.INTENT_DATA_INQUIRY_ID))
    }

    @Test
    fun aCapturedIdShowsTheUploadUnderWayUntilTheServerAnswers() {
        signIn()
        // The capture step needs camera permission before it uses StandInCamera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        server.answer("api/internal/verify/v1/inquiries") { raw("""{"data":{"id":"inq_1","attributes":{"status":"created"}}}""") }
        server.answer("api/internal/verify/v1/inquiry-sessions") { raw("""{"meta":{"sessionToken":"tok_1"}}""") }
        server.answer("api/internal/verify/v1/current-inquiry-session") { raw("{}") }
        // uploaded is released when the transition request arrives. answer holds that handler
        // until the test has seen the Submitting screen, so the progress page is observed while
        // the request is still open.
        val uploaded = CountDownLatch(1)
        val answer = CountDownLatch(1)
        server.answer("api/internal/verify/v1/inquiries/inq_1") {
            // Once the upload has arrived, fetching the inquiry returns it as completed.
            if (uploaded.count == 0L) raw("""{"data":{"id":"inq_1","attributes":{"status":"completed","fields":{},"nextStep":{"type":"completed","name":"success"}}}}""")
            else raw("""{"data":{"id":"inq_1","attributes":{"status":"pending","nextStep":{"type":"government_id","name":"gov_id","config":{
                "countryCode":"US","idClasses":[{"class":"dl","requiresSides":["front"]}],"manualCaptureButtonDelayMs":0}}}}}""")
        }
        server.answer("api/internal/verify/v1/inquiries/inq_1/transition") {
            uploaded.countDown()
            // The 10-second limit frees the server thread even if the test never reaches
            // answer.countDown().
            answer.await(10, TimeUnit.SECONDS)
            raw("{}")
        }
        val (_, inquiry) = startInquiry()

        inquiry.takeId()
        // While the sides go up, the step shows its progress (the upload's own page).
        awaitMain("the upload") { uploaded.count == 0L }
        // The progress bar must carry GovernmentIdWorkflow's Submitting rendering, which ties it
        // to the upload page rather than to some other spinner.
        inquiry.shown { it is ProgressBar && it.getRendering<Any>() == GovernmentIdWorkflow.Screen.Submitting }
        answer.countDown()
        awaitMain("the inquiry to end") { inquiry.isFinishing }
        // The captured side is sent as a multipart part named data[attributes][frontPhoto].
        assertTrue(server.bodyOf("POST api/internal/verify/v1/inquiries/inq_1/transition").contains("name=\"data[attributes][frontPhoto]\""))
    }

    @Test
    fun fromTheSetupCardTheIdAndSelfieTakenWithTheCameraGoUpAndTheVerificationIsPosted() {
        // The driver is in the ID_VERIFICATION onboarding state. The same JSON is used for sign-in
        // and is returned by api/driver/get.
        val driver = """{"driverUserId":"d1","driverUUID":"u1","firstName":"Dana","lastName":"Lee","market":"M7","driverType":"REGULAR",
            "active":true,"onBoardingState":"ID_VERIFICATION"}"""
        signIn(driver)
        server.answer("api/driver/get", driver)
        graph<FeatureFlagRepository>().setFeatureEnabled(FeatureFlag.ID_VERIFICATION_ENABLED, true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        server.answer("api/driver/document/status")
        server.answer("api/internal/verify/v1/inquiries") { raw("""{"data":{"id":"inq_1","attributes":{"status":"created"}}}""") }
        server.answer("api/internal/verify/v1/inquiry-sessions") { raw("""{"meta":{"sessionToken":"tok_1"}}""") }
        server.answer("api/internal/verify/v1/current-inquiry-session") { raw("{}") }
        // The ID, then the selfie, each sent as the inquiry's transition.
        val steps = listOf(
            """{"type":"government_id","name":"gov_id","config":{"countryCode":"US","idClasses":[{"class":"dl","requiresSides":["front"]}],
                "manualCaptureButtonDelayMs":0}}""",
            """{"type":"selfie","name":"selfie","config":{"localizations":{"promptPage":{"buttonSubmit":"Take a selfie"}}}}""",
            """{"type":"completed","name":"success"}""",
        )
        // Each transition moves the inquiry one entry along steps: 0 is the government ID, 1 is
        // the selfie and 2 is completed. The status stays pending throughout; only nextStep
        // changes.
        val transitions = AtomicInteger()
        server.answer("api/internal/verify/v1/inquiries/inq_1") {
            raw("""{"data":{"id":"inq_1","attributes":{"status":"pending","fields":{},"nextStep":${steps[transitions.get()]}}}}""")
        }
        server.answer("api/internal/verify/v1/inquiries/inq_1/transition") { transitions.incrementAndGet(); raw("{}") }
        server.answer("api/dms/v1/drivers/u1/id-verification/inq_1")
        // The setup is built from its own createInstance intent. idPage records the page the
        // proceed click starts from.
        val setup = Robolectric.buildActivity(HomeSetupActivity::class.java, HomeSetupActivity.createInstance(app)).setup().get()
        val pages = setup.findViewById<ViewPager>(R.id.setupViewpager)
        val idPage = pages.currentItem
        setup.shown { it.id == R.id.proceedButton && it.isEnabled }.performClick()

        // Only peeks, so that the next line can take the request the setup started.
        awaitMain("the ID screen") { shadowOf(setup).peekNextStartedActivityForResult() != null }
        val idScreen = shadowOf(setup).nextStartedActivityForResult
        // PersonaActivity is built from the setup's own intent instead of startInquiry's default,
        // so it runs with the data the setup supplied.
        val (persona, inquiry) = startInquiry(Robolectric.buildActivity(PersonaActivity::class.java, idScreen.intent).setup().get())
        inquiry.takeId()
        // The button's text comes from the selfie step's promptPage.buttonSubmit localization.
        inquiry.shown { it is Button && it.text.toString() == "Take a selfie" }.performClick()
        // The selfie is taken by hand once its countdown ends.
        inquiry.shown(Duration.ofSeconds(1)) { it.id == R.id.button && it.isEnabled }.performClick()
        awaitMain("the inquiry to end") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); inquiry.isFinishing }

        // The camera's photos went up: the ID's front, then the selfie.
        val (id, selfie) = server.requests.filter { it.first == "POST api/internal/verify/v1/inquiries/inq_1/transition" }.map { it.second }
        // Each photo is a multipart part whose filename starts with pi2_capture and whose bytes
        // carry the JPEG JFIF marker, so both are real camera captures. The ID comes first because
        // it is sent first.
        assertTrue(id.contains("name=\"data[attributes][frontPhoto]\"; filename=\"pi2_capture") && id.contains("JFIF"))
        assertTrue(selfie.contains("name=\"data[attributes][fields][selfie][center_photo]\"; filename=\"pi2_capture") && selfie.contains("JFIF"))
        val sdk = shadowOf(persona).nextStartedActivityForResult
        shadowOf(persona).receiveResult(sdk.intent, shadowOf(inquiry).resultCode, shadowOf(inquiry).resultIntent)
        assertTrue(server.bodyOf("POST api/dms/v1/drivers/u1/id-verification/inq_1").contains("idOnboarding"))
        awaitMain("the ID screen to close") { persona.isFinishing }
        // Passes the ID screen's result back to the setup, just as the SDK's result was passed to
        // the ID screen.
        shadowOf(setup).receiveResult(idScreen.intent, shadowOf(persona).resultCode, shadowOf(persona).resultIntent)
        // Success means the setup's pager moves exactly one page past the ID page.
        awaitMain("the setup's next step") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); pages.currentItem == idPage + 1 }
    }

    /** On the identity SDK's ID step: the driver licence picked, its front taken with the camera and accepted. */
    private fun Activity.takeId() {
        // idClasses lists only dl, so the list's first child is the driver licence.
        shown { it is RecyclerView && it.id == R.id.recyclerview_governmentid_idlist }.let { (it as RecyclerView).getChildAt(0).performClick() }
        val capture = shown { it.id == R.id.capture_button && it.isEnabled }
        // Capture is clicked only once StandInCamera is running, so a frame can be taken.
        awaitMain("the camera") { StandInCamera.running }
        capture.performClick()
        shown { it.id == R.id.accept_button }.performClick()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** The app's ID screen for the setup, and the identity SDK's screen it starts (as the system resolves the SDK's action). */
    private fun startInquiry(persona: PersonaActivity = Robolectric.buildActivity(PersonaActivity::class.java, PersonaActivity.createInstance(app,
        DriverInquiryData("Dana", "", "5550100", "M7", "u1", "dana@mail", PersonaIdOnboardingFlowType))).setup().get()): Pair<PersonaActivity, Activity> {
        val request = shadowOf(persona).peekNextStartedActivityForResult()
        // Looks up which manifest activity handles the SDK's intent, then builds that class with
        // an explicit copy of the intent.
        val handler = app.packageManager.resolveActivity(request.intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        return persona to Robolectric.buildActivity(Class.forName(handler) as Class<Activity>,
            android.content.Intent(request.intent).setClassName(app, handler)).setup().get()
    }

    /** The shown view of this screen that [test] picks, once it shows (the clock moving on by [tick] meanwhile). */
    private fun Activity.shown(tick: Duration = Duration.ZERO, test: (View) -> Boolean): View {
        var found: View? = null
        // On each poll, shown idles the main looper by tick, then searches the whole decor view;
        // awaitMain repeats this until a shown view passes test.
        awaitMain("a view on ${javaClass.simpleName}") {
            shadowOf(Looper.getMainLooper()).idleFor(tick)
            found = window.decorView.find { it.isShown && test(it) }
            found != null
        }
        return found!!
    }

    /**
     * A pre-order depth-first search: a parent is tested before its children, and the first match
     * wins.
     */
    private fun View.find(test: (View) -> Boolean): View? =
        if (test(this)) this else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.find(test) }
}
