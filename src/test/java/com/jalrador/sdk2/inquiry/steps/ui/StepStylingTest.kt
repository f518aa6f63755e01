/*
 * Robolectric tests of UI steps, run either end to end through InquiryActivity against a loopback
 * MockWebServer or built straight from component models into a StepLayout. For the end-to-end
 * tests, start queues five canned answers, points the stored server_url setting at the server and
 * launches the activity. Then await and shown drive the main looper until a shown, laid-out view
 * matches. The server answers in queue order whatever the path, so the first three requests take
 * the creation, session and step answers. The fourth is what the test checks next: the step's
 * submit or an image load. The other tests read back a decoded QR bitmap and a stack's weights.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalrador.sdk2.inquiry.steps.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.google.android.material.textfield.TextInputLayout
import com.jalrador.sdk2.inquiry.network.dto.styling.StyleElements
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.jalrador.sdk2.inquiry.steps.ui.components.HorizontalStackComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.TextComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.toComponentModels
import com.jalrador.sdk2.inquiry.steps.ui.view.StyleUnits
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.jalrador.sdk2.inquiry.Environment
import com.jalrador.sdk2.inquiry.Inquiry
import com.jalrador.sdk2.inquiry.internal.InquiryActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.time.Duration

/**
 * A UI step as the inquiry server (a MockWebServer on loopback) sends it: its components are built
 * through their bindings, factories and stylers, with the styles from the answer applied once laid
 * out.
 */
@RunWith(RobolectricTestRunner::class)
class StepStylingTest {
    /**
     * Started at construction, on loopback and port 0 (any free port), so server.url can be used
     * while building the step JSON and the stored setting.
     */
    private val server = MockWebServer().apply { start(InetAddress.getLoopbackAddress(), 0) }
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Shuts the server down after each test, so its thread and port do not carry over into the
     * next test.
     */
    @After
    fun stop() = server.shutdown()

    /**
     * Pre-order depth-first search: returns this view if it passes, else the first match among its
     * children in order; a leaf that fails gives null.
     */
    private fun View.find(test: (View) -> Boolean): View? =
        if (test(this)) this else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.find(test) }

    /**
     * Each argument holds one or more component JSON objects, joined with commas into the step's
     * components array, so one argument may carry several components.
     */
    private fun start(vararg components: String): Activity {
        // Served strictly in this order whatever is asked: creation, session token, the pending UI
        // step, an empty answer, then an inquiry whose next step is completed.
        listOf(
            """{"data":{"id":"inq_1","attributes":{"status":"created"}}}""",
            """{"meta":{"sessionToken":"tok_1"}}""",
            """{"data":{"id":"inq_1","attributes":{"status":"pending","nextStep":{"type":"ui","name":"start","config":{"components":[
                ${components.joinToString(",")}]}}}}}""",
            "{}",
            """{"data":{"id":"inq_1","attributes":{"status":"completed","nextStep":{"type":"completed","name":"success"}}}}""",
        ).forEach { server.enqueue(MockResponse().setBody(it)) }
        // commit writes synchronously, so the loopback URL is stored before the activity is built.
        app.getSharedPreferences(InquiryActivity.SETTINGS, 0).edit().putString("server_url", server.url("/").toString()).commit()
        // The contract's intent is pointed at InquiryActivity with setClass before Robolectric
        // builds the activity from it.
        val intent = Inquiry.Contract(app).createIntent(app, Inquiry.fromTemplate("itmpl_1").environment(Environment.SANDBOX).build())
        // setup takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(InquiryActivity::class.java, intent.setClass(app, InquiryActivity::class.java)).setup().get()
    }

    /** Runs the screen's messages (its clock moving with the wait) until [value] gives one. */
    private fun <T : Any> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 300_000 // for what never comes, not for a loaded machine
        while (true) {
            // Moves the paused main looper's clock on by 20 ms and runs whatever became due, so
            // posted and delayed work advances.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Checked before the deadline, so a value that appears in the last pass still counts.
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            // A real sleep lets the server and network threads run between passes.
            Thread.sleep(20)
        }
    }

    /**
     * isShown needs the view and all its ancestors visible and attached; isLaidOut then waits
     * until the match is measured and placed, so sizes and styles set on layout are in place.
     */
    private fun Activity.shown(test: (View) -> Boolean): View = await { window.decorView.find { it.isShown && test(it) }?.takeIf { it.isLaidOut } }

    /**
     * Matches the exact text; the cast cannot fail, since the test admits only TextViews.
     */
    private fun Activity.shown(text: String) = shown { it is TextView && it.text.toString() == text } as TextView

    @Test
    fun aUiStepShowsItsComponentsWithTheServersStyles() {
        val activity = start(
            """{"type":"title","name":"head","attributes":{"title":"Your name"},"styles":{"fontSizeValue":30.0}},
                {"type":"text","name":"intro","attributes":{"text":"As on your ID"},"styles":{"textColorValue":${Color.BLUE}}},
                {"type":"footer","name":"foot","children":[
                    {"type":"button_submit","name":"continue","attributes":{"text":"Continue"},"styles":{"baseTextColorValue":${Color.RED}}}]}""",
        )
        assertEquals(Color.BLUE, activity.shown("As on your ID").currentTextColor)
        // fontSizeValue is in sp, so 30 becomes 30 × scaledDensity pixels, for example 60 px at a
        // scaled density of 2; 0.01 absorbs float rounding.
        assertEquals(30f * app.resources.displayMetrics.scaledDensity, activity.shown("Your name").textSize, 0.01f)
        // The footer's button sits in the screen's footer, outside the scrolling step.
        val footer = activity.findViewById<ViewGroup>(com.miroro.sparkdriver.R.id.footer_container)
        // Searched only inside the footer container, so a match proves where the button was placed
        // and not just that it exists.
        assertEquals(Color.RED, (footer.find { it is TextView && it.text.toString() == "Continue" } as TextView).currentTextColor)
    }

    /** A date, a select (its options in a sheet) and a radio group: what is picked in them is submitted. */
    @Test
    fun aDateASelectAndARadioGroupSubmitWhatIsPicked() {
        // Months are shown by name from textMonths: month 02 of the prefill picks index 1, "Feb".
        val activity = start(
            """{"type":"input_date","name":"born","attributes":{"label":"Born","textMonths":["Jan","Feb","Mar"],"prefill":"1990-02-03"}}""",
            """{"type":"input_select","name":"country","attributes":{"label":"Country","options":[{"text":"Chile","value":"CL"},{"text":"Peru","value":"PE"}]}}""",
            """{"type":"input_radio_group","name":"plan","attributes":{"label":"Plan","options":[{"text":"Basic","value":"b"},{"text":"Plus","value":"p","description":"More"}]}}""",
            """{"type":"button_submit","name":"continue","attributes":{"text":"Continue"}}""",
        )
        // Only the year changes, through the text field that shows the prefilled year.
        activity.shown("1990").text = "1991"
        assertEquals("Feb", activity.shown("Feb").text.toString())
        (activity.shown { it is TextInputLayout && it.hint == "Country" } as TextInputLayout).editText!!.performClick()
        // Tapping the select's field opens its options in a sheet, where the Peru row is tapped.
        activity.shown("Peru").performClick()
        // The field shows the picked option's text, while the submit below carries its value.
        assertEquals("Peru", activity.shown { it is TextInputLayout && it.hint == "Country" }.let { (it as TextInputLayout).editText!!.text.toString() })
        (activity.shown("Plus").parent.parent as View).performClick()
        // This submit is the fourth request the server receives.
        activity.shown("Continue").performClick()
        // await needs a non-null value, so takeIf turns false into null and keeps waiting until
        // isFinishing is true.
        await { activity.isFinishing.takeIf { it } }
        // Discards the creation, session and step requests, leaving the submit.
        repeat(3) { server.takeRequest() }
        val fields = JSONObject(server.takeRequest().body.readUtf8()).getJSONObject("data").getJSONObject("attributes").getJSONObject("fields")
        // The year edited, month and day kept from the prefill: 1991-02-03.
        assertEquals("1991-02-03", fields.getString("born"))
        assertEquals("PE", fields.getString("country"))
        // "p" is the value of Plus: the click went to the view two levels above its label.
        assertEquals("p", fields.getString("plan"))
    }

    /** A remote image is sized by its style and loads its address once laid out. */
    @Test
    fun aRemoteImageLoadsItsAddress() {
        // width 40.0 is in dp; the image address is on the same server, so its load counts as a
        // request.
        val activity = start("""{"type":"remote_image","name":"logo","width":40.0,"attributes":{"url":"${server.url("/logo.svg")}"}}""")
        // Found by its width: 40 dp converted to pixels and truncated to an int.
        val image = activity.shown { it is ImageView && it.layoutParams.width == StyleUnits.dpToPx(40.0).toInt() }
        // Hands back the same view once four requests have arrived: three for the step, then the
        // image.
        assertSame(image, await { image.takeIf { server.requestCount >= 4 } })
        repeat(3) { server.takeRequest() }
        assertEquals("/logo.svg", server.takeRequest().path)
    }

    /** A QR code component shows its value as a QR code (read back here). */
    @Test
    fun aQRCodeShowsItsValue() {
        // Built without the server: a single QRCode config is turned into its one component model.
        val qr = toComponentModels(listOf(UiComponentConfig.QRCode("qr", UiComponentConfig.QRCode.Attributes(value = "inq_1")))).single()
        // The step layout's first child is the QR image, whose drawable holds the rendered bitmap.
        val bitmap = ((StepLayout(app, listOf(qr)).view.getChildAt(0) as ImageView).drawable as BitmapDrawable).bitmap
        // getPixels fills a row-major ARGB array, width pixels per row.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // ZXing reads it back through luminance, hybrid binarization and QR decoding; the text
        // must equal the component's value.
        assertEquals("inq_1", QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text)
    }

    /** A stack shares its width by its children's sizes, and the gap after a child hides with it. */
    @Test
    fun aStackChainsItsChildrenBySizeWithGapsThatFollowThem() {
        // Child sizes 1 and 3 share 4 parts, giving weights 1/4 = 0.25 and 3/4 = 0.75.
        val row = UiComponentConfig.HorizontalStack(
            "row", listOf(UiComponentConfig.Text("a"), UiComponentConfig.Text("b")),
            styles = UiComponentConfig.HorizontalStackComponentStyle(gapValue = StyleElements.DPSize(8.0), childSizesValue = intArrayOf(1, 3)),
        )
        val stack = toComponentModels(listOf(row)).single() as HorizontalStackComponent
        val view = StepLayout(app, listOf(stack)).view.getChildAt(0) as ConstraintLayout
        // The stack's children are the two texts in order, then the gap view.
        val (a, b, gap) = (0..2).map { view.getChildAt(it) }
        assertEquals(0.25f, (a.layoutParams as ConstraintLayout.LayoutParams).horizontalWeight)
        assertEquals(0.75f, (b.layoutParams as ConstraintLayout.LayoutParams).horizontalWeight)
        // The 8 dp gap, converted to pixels and truncated.
        assertEquals(StyleUnits.dpToPx(8.0).toInt(), gap.layoutParams.width)
        // The gap is the first text's only associated view, so showing or hiding that text carries
        // the gap with it.
        assertSame(gap, (stack.children[0] as TextComponent).associatedViews.single())
    }
}
