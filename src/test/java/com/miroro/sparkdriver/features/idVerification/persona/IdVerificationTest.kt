@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the identity SDK's government-ID step is internal to it

package com.miroro.sparkdriver.features.idVerification.persona

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.features.AppServer
import com.miroro.sparkdriver.features.awaitMain
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryData
import com.miroro.sparkdriver.features.idVerification.common.PersonaIdOnboardingFlowType
import com.miroro.sparkdriver.features.signIn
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
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * ID verification as the onboarding setup starts it: the app's ID screen runs the identity SDK's
 * inquiry (its server on this machine), whose UI step shows the server's field error on the field
 * and is then completed; the completed inquiry is handed back to the app, which posts it for the
 * driver and hands it on to the setup. A government-ID step shows its upload page while the
 * captured side goes up.
 */
@RunWith(RobolectricTestRunner::class)
class IdVerificationTest {

    private val server = AppServer()

    @After
    fun tearDown() = server.shutdown()

    private fun raw(body: String, code: Int = 200) = MockResponse().setResponseCode(code).setBody(body)

    @Test
    fun anInquiryCompletedInTheSdkIsPostedForTheDriver() {
        signIn()
        val transitions = AtomicInteger()
        server.answer("api/internal/verify/v1/inquiries") { raw("""{"data":{"id":"inq_1","attributes":{"status":"created"}}}""") }
        server.answer("api/internal/verify/v1/inquiry-sessions") { raw("""{"meta":{"sessionToken":"tok_1"}}""") }
        server.answer("api/internal/verify/v1/current-inquiry-session") { raw("{}") }
        val completed = """{"data":{"id":"inq_1","attributes":{"status":"completed","fields":{},"nextStep":{"type":"completed","name":"success"}}}}"""
        server.answer("api/internal/verify/v1/inquiries/inq_1") {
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
        server.answer("api/dms/v1/drivers/u1/id-verification/inq_1")
        val (persona, inquiry) = startInquiry()
        val request = shadowOf(persona).nextStartedActivityForResult
        val lastName = inquiry.shown { it is EditText } as EditText
        inquiry.shown { it is TextView && it.text.toString() == "Continue" }.performClick()
        awaitMain("the field's error") { lastName.error?.toString() == "Last name is required" }
        lastName.setText("Lee")
        inquiry.shown { it is TextView && it.text.toString() == "Continue" }.performClick()
        awaitMain("the inquiry to end") { inquiry.isFinishing }
        assertTrue(server.bodyOf("POST api/internal/verify/v1/inquiries/inq_1/transition").isNotEmpty())

        shadowOf(persona).receiveResult(request.intent, shadowOf(inquiry).resultCode, shadowOf(inquiry).resultIntent)
        assertTrue(server.bodyOf("POST api/dms/v1/drivers/u1/id-verification/inq_1").contains("idOnboarding"))
        awaitMain("the ID screen to close") { persona.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(persona).resultCode)
        assertEquals("inq_1", shadowOf(persona).resultIntent.getStringExtra(PersonaActivity.INTENT_DATA_INQUIRY_ID))
    }

    @Test
    fun aCapturedIdShowsTheUploadUnderWayUntilTheServerAnswers() {
        signIn()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        server.answer("api/internal/verify/v1/inquiries") { raw("""{"data":{"id":"inq_1","attributes":{"status":"created"}}}""") }
        server.answer("api/internal/verify/v1/inquiry-sessions") { raw("""{"meta":{"sessionToken":"tok_1"}}""") }
        server.answer("api/internal/verify/v1/current-inquiry-session") { raw("{}") }
        val uploaded = CountDownLatch(1)
        val answer = CountDownLatch(1)
        server.answer("api/internal/verify/v1/inquiries/inq_1") {
            if (uploaded.count == 0L) raw("""{"data":{"id":"inq_1","attributes":{"status":"completed","fields":{},"nextStep":{"type":"completed","name":"success"}}}}""")
            else raw("""{"data":{"id":"inq_1","attributes":{"status":"pending","nextStep":{"type":"government_id","name":"gov_id","config":{
                "countryCode":"US","idClasses":[{"class":"dl","requiresSides":["front"]}],"manualCaptureButtonDelayMs":0}}}}}""")
        }
        server.answer("api/internal/verify/v1/inquiries/inq_1/transition") {
            uploaded.countDown()
            answer.await(10, TimeUnit.SECONDS)
            raw("{}")
        }
        val (_, inquiry) = startInquiry()

        // The ID type picked on the selection page, its front taken by hand and accepted on the review page.
        inquiry.shown { it is RecyclerView && it.id == R.id.recyclerview_governmentid_idlist }.let { (it as RecyclerView).getChildAt(0).performClick() }
        // The device camera's photo, handed to the capture page as its capture does.
        val page = inquiry.shown { it.id == R.id.capture_button }.parent as View
        val photo = File.createTempFile("front", ".jpg", app.cacheDir).apply { writeBytes(byteArrayOf(1, 2, 3)) }
        page.getRendering<GovernmentIdWorkflow.Screen.Capture>()!!.onManualCapture.invoke(photo)
        inquiry.shown { it.id == R.id.accept_button }.performClick()
        // While the sides go up, the step shows its progress (the upload's own page).
        awaitMain("the upload") { uploaded.count == 0L }
        inquiry.shown { it is ProgressBar && it.getRendering<Any>() == GovernmentIdWorkflow.Screen.Submitting }
        answer.countDown()
        awaitMain("the inquiry to end") { inquiry.isFinishing }
        assertTrue(server.bodyOf("POST api/internal/verify/v1/inquiries/inq_1/transition").contains("name=\"data[attributes][frontPhoto]\""))
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** The app's ID screen for the setup, and the identity SDK's screen it starts (as the system resolves the SDK's action). */
    private fun startInquiry(): Pair<PersonaActivity, Activity> {
        val persona = Robolectric.buildActivity(PersonaActivity::class.java, PersonaActivity.createInstance(app,
            DriverInquiryData("Dana", "", "5550100", "M7", "u1", "dana@mail", PersonaIdOnboardingFlowType))).setup().get()
        val request = shadowOf(persona).peekNextStartedActivityForResult()
        val handler = app.packageManager.resolveActivity(request.intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        return persona to Robolectric.buildActivity(Class.forName(handler) as Class<Activity>,
            android.content.Intent(request.intent).setClassName(app, handler)).setup().get()
    }

    /** The shown view of this screen that [test] picks, once it shows. */
    private fun Activity.shown(test: (View) -> Boolean): View {
        var found: View? = null
        awaitMain("a view on ${javaClass.simpleName}") {
            found = window.decorView.find { it.isShown && test(it) }
            found != null
        }
        return found!!
    }

    private fun View.find(test: (View) -> Boolean): View? =
        if (test(this)) this else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.find(test) }
}
