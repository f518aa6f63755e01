/*
 * Drives the drop-off screens under Robolectric. Each activity is built from the intent that the
 * test or the trip screen started, worked through its views, and its result handed back to the
 * trip screen with receiveResult, so the checklist moves on as it would on a device. A TripServer
 * per test records the app's requests, so the tests can check bodies such as the delivery status
 * post and the customer details; the server is shut down after each test. The checklist's buttons
 * must be tapped in order, one per step, and every child result handed back, before the confirm
 * button enables and the swipe sends the delivery.
 */
package com.miroro.sparkdriver.features.trips.dropOff

import android.app.Activity
import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.features.trips.TripServer
import com.miroro.sparkdriver.features.trips.enable
import com.miroro.sparkdriver.features.trips.openTrip
import com.miroro.sparkdriver.features.trips.allFragments
import com.miroro.sparkdriver.features.trips.sheet
import com.miroro.sparkdriver.features.trips.step
import com.miroro.sparkdriver.features.trips.texts
import com.miroro.sparkdriver.features.trips.shownTexts
import com.miroro.sparkdriver.features.trips.signIn
import com.miroro.sparkdriver.features.trips.storeTrip
import com.miroro.sparkdriver.features.trips.stroke
import com.miroro.sparkdriver.features.trips.find
import com.miroro.sparkdriver.features.trips.tap
import com.miroro.sparkdriver.features.trips.tripJson
import com.miroro.sparkdriver.features.trips.waitFor
import com.miroro.sparkdriver.features.trips.boundsInWindow
import com.miroro.sparkdriver.features.trips.fingerTap
import com.miroro.sparkdriver.features.trips.overlappingTexts
import com.miroro.sparkdriver.features.trips.swipe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The drop-off steps the checklist opens, each started with the intent the checklist builds. */
@RunWith(RobolectricTestRunner::class)
class DropOffTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own server and
     * its own record of calls; tearDown shuts it down.
     */
    private val server = TripServer()
    /**
     * The Robolectric application serves as the context for the activities' intents and as the
     * source of the permissions, package manager and content resolver the tests change.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun photoInstructionsHandBackThatTheyWereRead() {
        // setup() takes the activity through creation to resumed, so its views are laid out and
        // can be tapped by their text.
        val screen = Robolectric.buildActivity(PhotoInstructionsActivity::class.java, PhotoInstructionsActivity.createInstance(app, true)).setup().get()
        screen.window.decorView.tap("Continue")
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The false default means a missing extra fails this check just as a false one does.
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("instructionsWereRead", false))
    }

    @Test
    fun theCustomerSignsThenSeesTheThanksAndTheSignatureGoesBackToTheChecklist() {
        val driver = signIn()
        val trip = storeTrip(server, tripJson(status = "ENROUTE_TO_DROPOFF", taskStatus = "ARRIVED_AT_DROPOFF", task = "\"signatureRequired\":true,"), driver)
        val screen = Robolectric.buildActivity(UserSignatureActivity::class.java, UserSignatureActivity.createInstance(app, trip, trip.deliveryTasks[0])).setup().get()
        val root = screen.window.decorView
        // The signature view is looked up only once waitFor sees it; at that point, before any
        // stroke, neither the OK nor the customer-not-home button is shown.
        waitFor { root.findViewById<View>(R.id.viewSignature) != null }
        assertFalse(root.findViewById<View>(R.id.okButton).isShown)
        assertFalse(root.findViewById<View>(R.id.customerNotHomeButton).isShown)

        // The stroke is drawn before OK is tapped, since OK was hidden until now.
        root.findViewById<View>(R.id.viewSignature).stroke()
        root.tap("OK")
        waitFor { "Thank you!" in root.shownTexts() }
        // The continue button shows after a short pause, so the customer sees the thanks first.
        assertFalse("Continue" in root.shownTexts())
        waitFor { "Continue" in root.shownTexts() }
        root.tap("Continue")
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // orEmpty turns a missing extra into an empty string, so the length check fails rather
        // than throwing; more than 20 characters rules out an empty or near-empty signature.
        assertTrue(shadowOf(screen).resultIntent.getStringExtra("UserSignatureActivity.signature").orEmpty().length > 20)
    }

    @Test
    fun theChecklistDoneStepByStepConfirmsTheDropOffAndTheServerGetsTheDelivery() {
        // The trip is on its way to the drop-off with its task already arrived there, so the
        // checklist is the step to show.
        val screen = openTrip(server, tripJson(status = "ENROUTE_TO_DROPOFF", taskStatus = "ARRIVED_AT_DROPOFF"))
        screen.step<DeliveryChecklistFragment>()
        // The first step's label shows once the checklist list has bound its rows.
        waitFor { "Confirm address" in screen.texts }
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.deliveryChecklist)
        val confirm = screen.findViewById<View>(R.id.confirmDropOffButton)
        // The customer, the steps and the options stand apart; each step's number beside its icon; the options' heading once.
        assertEquals(emptyList<String>(), screen.window.decorView.overlappingTexts())
        // Takes the first status icon and the first icon found in the list and compares their
        // bounds in the window; Rect.intersects is true for any overlap between the two.
        assertFalse(android.graphics.Rect.intersects(list.find { it.id == R.id.statusIcon }!!.boundsInWindow(), list.find { it.id == R.id.icon }!!.boundsInWindow()))
        // The count must be exactly one: zero means the heading is missing, and two means it was
        // added twice.
        assertEquals(1, screen.texts.count { it == "Other options" })
        // Each step's button shows on the step in progress: the address, the drop-off notes, the items.
        fun proceed() = checkNotNull(list.find { it is android.widget.Button && it.isShown }).fingerTap()
        proceed()
        waitFor { "Address confirmed" in screen.texts }
        // With one of the three steps done, the confirm button is still off.
        assertFalse(confirm.isEnabled)
        proceed()
        waitFor { screen.getString(R.string.confirm_items_proceed_button_title) in screen.texts }
        // With two of the three steps done, confirm is still off.
        assertFalse(confirm.isEnabled)
        proceed()
        // The third step is the last one this trip needs, so confirm is expected to enable only
        // now.
        waitFor { confirm.isEnabled }

        (confirm as com.miroro.sparkdriver.ui.view.SwipeButton).swipe()
        // Once the swipe is done, the trip screen moves on to the feedback step.
        screen.step<com.miroro.sparkdriver.features.trips.feedback.FeedbackFragment>()
        // The delivery goes out through the app's queued work.
        waitFor { server.callsTo("delivery/deliverystatus").isNotEmpty() }
        // single() fails if the delivery was posted more than once, so a repeated queued job would
        // show up here.
        val delivery = server.callsTo("delivery/deliverystatus").single().body
        // The test checks substrings of the body and uses the whole body as the failure message;
        // the drop-off location is matched only up to its latitude.
        assertTrue(delivery, "\"taskId\":\"task-1\",\"status\":\"DELIVERED\"" in delivery && "\"dropOffLocation\":{\"latitude\":40.0" in delivery)
    }

    /** The drop-off of an order paid on delivery (the market's digital delivery on), up to its validation screen. */
    private fun openPaymentValidation(): Pair<com.miroro.sparkdriver.features.trips.newTrip.NewTripActivity, com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationActivity> {
        // The flag is enabled before openTrip, so it is already on when the trip screen and its
        // checklist are created.
        enable(com.miroro.sparkdriver.common.featureflag.FeatureFlag.DIGITAL_DELIVERY)
        // These are canned reason codes; the not-paid test expects VF1, the only code listed here,
        // to be stored as the task's reason.
        server.answer("app/reasoncode", """{"returnReasonCodes":[{"code":"VF1","description":"Payment not received"}]}""")
        // PAY_ON_DELIVERY in the task's billing info is what marks this order as paid on delivery.
        val screen = openTrip(server, tripJson(status = "ENROUTE_TO_DROPOFF", taskStatus = "ARRIVED_AT_DROPOFF", task = "\"billingInfo\":{\"paymentType\":\"PAY_ON_DELIVERY\"},"))
        screen.step<DeliveryChecklistFragment>()
        waitFor { "Confirm address" in screen.texts }
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.deliveryChecklist)
        // The address, the drop-off notes and the items first; then the order's validation opens.
        repeat(4) {
            checkNotNull(list.find { it is android.widget.Button && it.isShown }).fingerTap()
            waitFor { true }
        }
        // The order is not validated yet, so confirm stays off.
        assertFalse(screen.findViewById<View>(R.id.confirmDropOffButton).isEnabled)
        // peek leaves the request queued, so a caller can take it again with
        // nextStartedActivityForResult when it needs the intent for receiveResult.
        val request = shadowOf(screen).peekNextStartedActivityForResult()
        // The validation screen is built from the very intent the trip screen started, so it gets
        // the extras the trip screen put in it.
        val validation = Robolectric.buildActivity(com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationActivity::class.java, request.intent).setup().get()
        // The test waits for the radio buttons here, before the caller taps them.
        waitFor { validation.findViewById<View>(R.id.radioButtonVerified) != null }
        return screen to validation
    }

    @Test
    fun anOrderPaidOnDeliveryIsValidatedBeforeTheDropOffCanBeConfirmed() {
        val (screen, validation) = openPaymentValidation()
        val confirm = screen.findViewById<View>(R.id.confirmDropOffButton)
        // Takes the request that openPaymentValidation only peeked at; its intent is what
        // receiveResult matches the result to.
        val request = shadowOf(screen).nextStartedActivityForResult
        val sign = validation.findViewById<View>(R.id.swipeButton)
        // The sign swipe stays off until the payment is marked verified.
        assertFalse(sign.isEnabled)
        validation.findViewById<View>(R.id.radioButtonVerified).fingerTap()
        assertTrue(sign.isEnabled)
        (sign as com.miroro.sparkdriver.ui.view.SwipeButton).swipe()
        waitFor { validation.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(validation).resultCode)

        // Hands the validation's result code and intent to the trip screen as the answer to that
        // request; the test waits for confirm only after this.
        shadowOf(screen).receiveResult(request.intent, shadowOf(validation).resultCode, shadowOf(validation).resultIntent)
        waitFor { confirm.isEnabled }
    }

    @Test
    fun anUnpaidOrderIsReturnedFromTheNotPaidDialog() {
        val (_, validation) = openPaymentValidation()

        // Marking the payment not verified opens the not-paid dialog as a sheet over the
        // validation screen.
        validation.findViewById<View>(R.id.radioButtonNotVerified).fingerTap()
        val dialog = validation.sheet<com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationDialog>()
        // The shown texts are the failure message, so a missing label shows what was there
        // instead.
        assertTrue(dialog.shownTexts().toString(), dialog.shownTexts().containsAll(listOf("Return the order?", "Go back")))
        assertEquals(emptyList<String>(), dialog.overlappingTexts())
        dialog.tap("Return the order")

        // The order goes back with the reason the server gave: the screen hands it back, and the task is stored rejected with it.
        waitFor { validation.isFinishing }
        // The screen ends with result code 110, not RESULT_OK; this test hands nothing back to the
        // trip screen and checks only the stored task.
        assertEquals(110, shadowOf(validation).resultCode)
        // Reads the current task from the TaskRepository in the app's graph; subscribeOn(io) keeps
        // the read off the main thread, and blockingGet waits for it.
        val task = com.miroro.sparkdriver.features.trips.graph<com.miroro.sparkdriver.data.task.TaskRepository>().currentTask
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()
        // Comparing the pair checks the status and the reason in one assertion and shows both on
        // failure.
        assertEquals("REJECTED" to "VF1", task.deliveryStatus to task.reasonCode)
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the picture is decoded and shrunk for real
    fun theProofOfDeliveryPictureCompletesItsStepAndGoesOutWithTheDelivery() {
        // photoProofRequired adds the proof-of-delivery photo to the steps this task needs.
        val screen = openTrip(server, tripJson(status = "ENROUTE_TO_DROPOFF", taskStatus = "ARRIVED_AT_DROPOFF", task = "\"photoProofRequired\":true,"))
        screen.step<DeliveryChecklistFragment>()
        waitFor { "Confirm address" in screen.texts }
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.deliveryChecklist)
        val confirm = screen.findViewById<View>(R.id.confirmDropOffButton)
        fun proceed() = checkNotNull(list.find { it is android.widget.Button && it.isShown }).fingerTap().also { waitFor { true } }
        // The address, the drop-off notes and the items; then where the order was left.
        repeat(4) { proceed() }
        // After the fourth tap the trip screen shows the drop-off sheet; Submit enables only once
        // a place is picked, so the test waits for it before tapping.
        screen.sheet<PackageDropOffBottomSheet>().run {
            tap("Porch")
            waitFor { findViewById<View>(R.id.submitButton).isEnabled }
            tap("Submit")
        }
        // The chosen place then shows on the trip screen.
        waitFor { "Porch" in screen.texts }
        // The fifth tap starts the photo step.
        proceed()
        // The photo instructions come first; once read, the camera screen opens.
        val instructions = shadowOf(screen).nextStartedActivityForResult
        val read = Robolectric.buildActivity(PhotoInstructionsActivity::class.java, instructions.intent).setup().get()
        read.window.decorView.tap("Continue")
        // The instructions' result goes back to the trip screen, which then starts the camera
        // screen, so the test waits for that second request.
        shadowOf(screen).receiveResult(instructions.intent, shadowOf(read).resultCode, shadowOf(read).resultIntent)
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val take = shadowOf(screen).nextStartedActivityForResult

        // The device's camera app, which writes the picture where the app asks for it.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        // A camera activity is registered with the package manager under an ACTION_IMAGE_CAPTURE
        // filter carrying CATEGORY_DEFAULT, the category an implicit intent needs in order to
        // resolve through startActivity.
        val cameraApp = android.content.ComponentName("camera.app", "camera.app.Capture")
        shadowOf(app.packageManager).addActivityIfNotPresent(cameraApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(cameraApp, android.content.IntentFilter(android.provider.MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(android.content.Intent.CATEGORY_DEFAULT) })
        // The picture screen is built from the trip screen's request and starts the capture intent
        // itself.
        val picture = Robolectric.buildActivity(com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.takePicture.UnattendedTakePictureActivity::class.java, take.intent).setup().get()
        waitFor { shadowOf(picture).peekNextStartedActivityForResult() != null }
        val camera = shadowOf(picture).nextStartedActivityForResult
        // Plays the camera app's part: a 64×48 JPEG at quality 90 is written to the EXTRA_OUTPUT
        // uri the picture screen put in its capture intent; either !! fails if the uri or the
        // stream is missing.
        app.contentResolver.openOutputStream(camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)!!)!!.use {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The result is RESULT_OK with no data intent, so the picture screen has to take the
        // picture from the uri it handed out.
        shadowOf(picture).receiveResult(camera.intent, Activity.RESULT_OK, null)
        waitFor { picture.isFinishing }
        // The picture screen's own result intent is passed on to the trip screen.
        shadowOf(screen).receiveResult(take.intent, Activity.RESULT_OK, shadowOf(picture).resultIntent)
        waitFor { confirm.isEnabled }
        // The Retake label must show, with all of the screen's texts as the failure message.
        assertTrue(screen.texts.toString(), "Retake" in screen.texts)

        (confirm as com.miroro.sparkdriver.ui.view.SwipeButton).swipe()
        screen.step<com.miroro.sparkdriver.features.trips.feedback.FeedbackFragment>()
        waitFor { server.callsTo("delivery/deliverystatus").isNotEmpty() }
        // As in the plain checklist test, single() fails on a second post.
        val delivery = server.callsTo("delivery/deliverystatus").single().body
        // The picture goes out as a JPEG, in base64.
        assertTrue(delivery.take(300), "\"status\":\"DELIVERED\"" in delivery && "{\"type\":\"DELIVERY_PHOTO\",\"value\":\"/9j/" in delivery)
    }

    @Test
    fun anAlcoholOrdersCustomerIdReadByTheDocumentReaderVerifiesTheAgeStep() {
        // The market keeps the customer's name and birth date from the ID.
        enable(com.miroro.sparkdriver.common.featureflag.FeatureFlag.IS_TO_STORE_NAME_ON_ALCOHOL_VALIDATION, com.miroro.sparkdriver.common.featureflag.FeatureFlag.IS_TO_STORE_DOB_ON_ALCOHOL_VALIDATION)
        // The task needs age verification at 21, contains alcohol and has the ID scan enabled.
        val screen = openTrip(server, tripJson(status = "ENROUTE_TO_DROPOFF", taskStatus = "ARRIVED_AT_DROPOFF",
            task = "\"ageVerificationRequired\":true,\"minAgeForIdVerification\":21,\"restrictionInfo\":{\"containAlcohol\":true,\"idScanEnabled\":true},"))
        screen.step<DeliveryChecklistFragment>()
        waitFor { "Confirm address" in screen.texts }
        // The order has alcohol: its banner tells the driver so.
        assertTrue(screen.texts.toString(), screen.texts.any { "This order has alcohol" in it })
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.deliveryChecklist)
        val confirm = screen.findViewById<View>(R.id.confirmDropOffButton)
        // The address, the drop-off notes and the items; then the age check opens.
        repeat(4) { checkNotNull(list.find { it is android.widget.Button && it.isShown }).fingerTap(); waitFor { true } }
        // Takes the request for the age check that the fourth tap started.
        val request = shadowOf(screen).nextStartedActivityForResult
        // Camera permission is granted before the check's activity is built, because its scanner
        // uses the camera.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val check = Robolectric.buildActivity(com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.AlcoholConfirmationActivity::class.java, request.intent).setup().get()
        // The button to go on stays off until an ID has been read.
        val proceed = check.findViewById<View>(R.id.customerSignatureButton)
        assertFalse(proceed.isEnabled)

        // The reader's camera scanner reads the licence's barcode.
        waitFor { allFragments(check.supportFragmentManager).any { it is com.miroro.sparkdriver.scanner.ScannerFragment } }
        // The scanner is found through allFragments, and single() requires exactly one.
        val scanner = allFragments(check.supportFragmentManager).filterIsInstance<com.miroro.sparkdriver.scanner.ScannerFragment>().single()
        // The licence's dates are month, day and year digits: 05151990 must show as 05/15/1990 and
        // go out as 1990-05-15, and 01012030 must show as 01/01/2030.
        val licence = com.google.mlkit.vision.barcode.common.Barcode.DriverLicense("DL", "CASEY", "NONE", "JONES", "2", "12 ELM ST", "SPRINGFIELD", "PA", "19000", "D1234567", "01012020", "01012030", "05151990", "USA")
        // Feeds the barcode to the scanner's own analyzer and the analyzer's result to
        // onScanResult, with no camera frames involved; the first !! fails if the analyzer returns
        // nothing for it.
        scanner.onScanResult!!.invoke(scanner.barcodeAnalyzer.analyze(com.google.mlkit.vision.barcode.common.Barcode(PDF417(licence)))!!)
        waitFor { proceed.isEnabled }
        // The first and last names must show together, along with the licence number and the
        // reformatted dates.
        assertTrue(check.texts.toString(), check.texts.containsAll(listOf("CASEY JONES", "D1234567", "05/15/1990", "01/01/2030")))
        check.window.decorView.tap("Continue")
        waitFor { check.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(check).resultCode)
        // The customer's details go out through the app's queued work.
        waitFor { server.callsTo("pod/customer/delivery/details").isNotEmpty() }
        // single() fails if the details were posted more than once.
        val details = server.callsTo("pod/customer/delivery/details").single().body
        // The name and birth date are expected in the body because both storing flags were enabled
        // at the start.
        assertTrue(details, "\"customerName\":\"CASEY JONES\",\"customerDOB\":\"1990-05-15\",\"market\":\"M7\",\"orderId\":\"order-1\",\"deliveryType\":\"ALCOHOL\"" in details)

        // The age check is done, but confirm stays off until its result reaches the trip screen.
        assertFalse(confirm.isEnabled)
        shadowOf(screen).receiveResult(request.intent, shadowOf(check).resultCode, shadowOf(check).resultIntent)
        waitFor { confirm.isEnabled }
    }

    /** A licence's PDF417 barcode as the camera's barcode detector hands it to the app. */
    private class PDF417(private val licence: com.google.mlkit.vision.barcode.common.Barcode.DriverLicense) : com.google.mlkit.vision.barcode.common.internal.BarcodeSource {
        /**
         * The format and the value type mark the barcode as a PDF417 driver's licence, and
         * getDriverLicense supplies the licence object.
         */
        override fun getFormat() = com.google.mlkit.vision.barcode.common.Barcode.FORMAT_PDF417
        override fun getValueType() = com.google.mlkit.vision.barcode.common.Barcode.TYPE_DRIVER_LICENSE
        override fun getDriverLicense() = licence
        /**
         * The display value, the raw value and the raw bytes all come from this one string, so
         * they agree.
         */
        override fun getDisplayValue() = "@ANSI 636025 DL"
        override fun getRawValue() = getDisplayValue()
        override fun getRawBytes() = getDisplayValue().toByteArray()
        /**
         * Every other kind of content a barcode can carry is null here.
         */
        override fun getBoundingBox() = null
        override fun getCornerPoints() = null
        override fun getCalendarEvent() = null
        override fun getContactInfo() = null
        override fun getEmail() = null
        override fun getGeoPoint() = null
        override fun getPhone() = null
        override fun getSms() = null
        override fun getUrl() = null
        override fun getWifi() = null
    }
}
