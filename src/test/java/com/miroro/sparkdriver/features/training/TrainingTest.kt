/*
 * Before each test, signs a driver in and answers the credentials request with one training, t1,
 * and one agreement, a1. Each screen is then built from the intent the screen before it started,
 * because Robolectric records started activities rather than launching them. The training row
 * posts IN_PROGRESS, and its web view's button posts COMPLETED. The agreement goes through terms,
 * a signature pad and results handed back by hand, ending in one post. A certificate's
 * hand-entered number, dates and file are posted, and a picked expiry survives recreation.
 */
package com.miroro.sparkdriver.features.training

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.featureflag.FeatureFlag
import com.miroro.sparkdriver.data.model.training.CertificateStatus
import com.miroro.sparkdriver.data.model.training.Credential
import com.miroro.sparkdriver.features.AppServer
import com.miroro.sparkdriver.features.awaitMain
import com.miroro.sparkdriver.features.graph
import com.miroro.sparkdriver.features.home.HomeHost.Companion.tap
import com.miroro.sparkdriver.features.signIn
import com.miroro.sparkdriver.features.training.manualentry.ManualEntryCertificationInfoActivity
import com.miroro.sparkdriver.sharedprefs.FeatureFlagRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Trainings and credentials as the driver's market lists them: a training is opened from its row,
 * tapped where the driver sees it, and completed in its web view once read to the end; an
 * agreement is read, signed and posted with the signature; a certificate's details are entered by
 * hand and posted.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TrainingTest {

    private val server = AppServer()
    /**
     * A getter, so each use reads the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signedIn() {
        // The u1 in every server path below matches the driverUUID given here. Dana Lee is the
        // name the agreement post must carry.
        signIn("""{"driverUserId":"d1","driverUUID":"u1","firstName":"Dana","lastName":"Lee","market":"M7",
            "driverType":"REGULAR","dateOfBirth":"1990-04-02"}""")
        graph<FeatureFlagRepository>().setFeatureEnabled(FeatureFlag.IS_CERTIFICATION_ENABLED, true)
        // Both entries are INCOMPLETE and required. Tests find their rows by institutionName and
        // check the web view URLs against trainingUrl.
        server.answer("api/dsep/v3/drivers/u1/credentials", """{"credentials":[
            {"id":"t1","institutionName":"Food safety","trainingUrl":"http://localhost:8080/t/t1","status":"INCOMPLETE","category":"TRAINING","required":true},
            {"id":"a1","institutionName":"Alcohol delivery","trainingUrl":"http://localhost:8080/a/a1","status":"INCOMPLETE","category":"AGREEMENT","required":true}]}""")
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aListedTrainingIsCompletedInItsWebViewOnceReadToTheEnd() {
        server.answer("api/dsep/v3/drivers/u1/trainings", """{"status":"IN_PROGRESS"}""")
        val list = Robolectric.buildActivity(TrainingCertificationActivity::class.java,
            TrainingCertificationActivity.createInstance(app)).setup().get()
        tap(rowWith(list, "Food safety"))
        // The IN_PROGRESS post is already recorded by the time the row tap returns, before the
        // training page starts.
        assertTrue(server.bodyOf("POST api/dsep/v3/drivers/u1/trainings").contains("IN_PROGRESS"))
        var request: android.content.Intent? = null
        // Polls until the list has started an activity for result, and keeps its intent to build
        // the training page.
        awaitMain("the training page") { shadowOf(list).nextStartedActivityForResult?.intent?.also { request = it } != null }

        val training = Robolectric.buildActivity(TrainingWebViewActivity::class.java, request).setup().get()
        val webView = training.findViewById<WebView>(R.id.webView)
        assertEquals("http://localhost:8080/t/t1", shadowOf(webView).lastLoadedUrl)
        val complete = training.findViewById<View>(R.id.action_button)
        assertFalse(complete.isEnabled)
        // A one-pixel scroll is enough here to enable the complete button, which starts disabled.
        webView.scrollTo(0, 1)
        assertTrue(complete.isEnabled)
        // Drops the IN_PROGRESS post recorded earlier on the same path, so the body read next can
        // only come from the completion.
        server.requests.clear()
        complete.performClick()
        assertTrue(server.bodyOf("POST api/dsep/v3/drivers/u1/trainings").contains("COMPLETED"))
        // The result code is checked only once the activity is finishing.
        awaitMain("the training to close") { training.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(training).resultCode)
    }

    @Test
    fun anAgreementIsReadSignedAndPostedWithTheSignature() {
        server.answer("api/dsep/v3/drivers/u1/agreements", """{"status":"COMPLETED"}""")
        val list = Robolectric.buildActivity(TrainingCertificationActivity::class.java,
            TrainingCertificationActivity.createInstance(app)).setup().get()
        tap(rowWith(list, "Alcohol delivery"))
        val termsRequest = shadowOf(list).nextStartedActivityForResult.intent

        val terms = Robolectric.buildActivity(CredentialsTermsActivity::class.java, termsRequest).setup().get()
        val webView = terms.findViewById<WebView>(R.id.webView)
        assertEquals("http://localhost:8080/a/a1", shadowOf(webView).lastLoadedUrl)
        // Robolectric's WebView loads nothing, so the test calls the page-finished callback
        // itself. The sign button still stays disabled until the scroll.
        shadowOf(webView).webViewClient.onPageFinished(webView, "http://localhost:8080/a/a1")
        val sign = terms.findViewById<View>(R.id.action_button)
        assertFalse(sign.isEnabled)
        webView.scrollTo(0, 1)
        sign.performClick()
        val signatureRequest = shadowOf(terms).nextStartedActivityForResult.intent

        val signature = Robolectric.buildActivity(CredentialsSignatureActivity::class.java, signatureRequest).setup().get()
        val submit = signature.findViewById<View>(R.id.submitButton)
        assertFalse(submit.isEnabled)
        val pad = signature.findViewById<View>(R.id.viewSignature)
        val now = SystemClock.uptimeMillis()
        // The pad gets three events with the same timestamp, at points (10,5), (40,20) and
        // (80,40), since y is x / 2.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_UP to 80f).forEach { (action, x) ->
            pad.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, x / 2, 0))
        }
        // The submit button enables only after the pad has been drawn on.
        assertTrue(submit.isEnabled)
        awaitMain("the signature returned") {
            // A tap before the signature is encoded does nothing; the next one comes a second later.
            submit.performClick()
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            signature.isFinishing
        }
        // Results are handed back innermost first: the signature to the terms screen, then the
        // terms to the list. The agreement post is read only after the list has received its
        // result.
        shadowOf(terms).receiveResult(signatureRequest, shadowOf(signature).resultCode, shadowOf(signature).resultIntent)
        shadowOf(list).receiveResult(termsRequest, shadowOf(terms).resultCode, shadowOf(terms).resultIntent)

        val body = server.bodyOf("POST api/dsep/v3/drivers/u1/agreements")
        // Checks the program id, the start of the signature value and the driver's full name from
        // the sign-in JSON.
        assertTrue(body, "\"program_id\":\"a1\"" in body && "\"driver_signature\":\"iVBOR" in body && "Dana Lee" in body)
    }

    @Test
    fun aCertificatesDetailsEnteredByHandArePosted() {
        server.answer("api/dsep/v3/drivers/u1/certificates", """{"status":"PENDING_REVIEW"}""")
        val credential = Credential("Food handler card", "c1", "", CertificateStatus.MANUAL_ENTRY_MANDATORY, "CERTIFICATION")
        val entry = Robolectric.buildActivity(ManualEntryInfoActivity::class.java,
            ManualEntryInfoActivity.createInstance(app, credential, "http://localhost:8080/files/c1.pdf")).setup().get()
        val submit = entry.findViewById<View>(R.id.submitInfoButton)
        // Submit starts disabled with nothing entered.
        assertFalse(submit.isEnabled)

        entry.findViewById<TextView>(R.id.certificateNumberEditText).text = "FH-2231"
        pickDate(entry, R.id.completionDate, 2024)
        // A number and a completion date are not enough; submit waits for the expiry date too.
        assertFalse(submit.isEnabled)
        pickDate(entry, R.id.expirationDate, 2030)
        assertTrue(submit.isEnabled)
        submit.performClick()

        val body = server.bodyOf("POST api/dsep/v3/drivers/u1/certificates")
        // The post must carry the credential id c1, the file URL passed to createInstance and the
        // typed number.
        assertTrue(body, "c1" in body && "c1.pdf" in body && "FH-2231" in body)
        awaitMain("the entry to close") { entry.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(entry).resultCode)
    }

    @Test
    fun aPickedExpiryDateOutlivesTheCertificateScreensRecreation() {
        server.answer("api/dsep/v3/drivers/u1/certificates", """{"status":"PENDING_REVIEW"}""")
        val credential = Credential("Food handler card", "c1", "", CertificateStatus.MANUAL_ENTRY_MANDATORY, "CERTIFICATION")
        val screen = Robolectric.buildActivity(ManualEntryCertificationInfoActivity::class.java,
            ManualEntryCertificationInfoActivity.createInstance(app, credential, "http://localhost:8080/files/c1.pdf")).setup()
        // Only the expiry date is picked before recreation. After it, the test just waits for
        // submit to enable and posts.
        pickDate(screen.get(), R.id.expirationDate, 2030)

        // A turn of the device builds the screen again from its saved state.
        val entry = screen.recreate().get()
        val submit = entry.findViewById<View>(R.id.submitInfoButton)
        awaitMain("the submit button enabled", 10_000) { submit.isEnabled }
        submit.performClick()
        // Checks only that the expiry begins with 19. That holds for 20 May 2030 counted from 1970
        // in seconds or in milliseconds.
        assertTrue(server.bodyOf("POST api/dsep/v3/drivers/u1/certificates").contains("\"expiry_date\":19"))
    }

    /** Picks May 20th of [year] in the date picker that [field] opens. */
    private fun pickDate(activity: Activity, field: Int, year: Int) {
        // Clicking the field opens the dialog, which ShadowDialog then hands back as the latest
        // dialog.
        activity.findViewById<View>(field).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(year, 4, 20) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work the positive button queued on the main looper, so the field is filled when
        // this returns.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The list's row showing [text], once listed. */
    private fun rowWith(activity: Activity, text: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.credentialList)
        // Set inside the polling block and read after it. awaitMain retries until a direct child
        // of the list shows the text.
        var row: View? = null
        awaitMain("a row with $text") {
            row = list.children.firstOrNull { text in texts(it) }
            row != null
        }
        return row!!
    }

    /**
     * Collects texts depth first. Buttons and edit texts count too, since they extend TextView.
     * Other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }
}
