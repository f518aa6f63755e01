@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalrador.sdk2.inquiry.steps.ui

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.jalrador.sdk2.inquiry.network.dto.styling.StyleElements
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.jalrador.sdk2.inquiry.steps.ui.components.HorizontalStackComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.TextComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.toComponentModels
import com.jalrador.sdk2.inquiry.steps.ui.view.StyleUnits
import com.jalrador.sdk2.inquiry.Environment
import com.jalrador.sdk2.inquiry.Inquiry
import com.jalrador.sdk2.inquiry.internal.InquiryActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress

/**
 * A UI step as the inquiry server (a MockWebServer on loopback) sends it: its components are built
 * through their bindings, factories and stylers, with the styles from the answer applied once laid
 * out.
 */
@RunWith(RobolectricTestRunner::class)
class StepStylingTest {
    private val server = MockWebServer().apply { start(InetAddress.getLoopbackAddress(), 0) }
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.shutdown()

    private fun View.find(test: (View) -> Boolean): View? =
        if (test(this)) this else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.find(test) }

    @Test
    fun aUiStepShowsItsComponentsWithTheServersStyles() {
        listOf(
            """{"data":{"id":"inq_1","attributes":{"status":"created"}}}""",
            """{"meta":{"sessionToken":"tok_1"}}""",
            """{"data":{"id":"inq_1","attributes":{"status":"pending","nextStep":{"type":"ui","name":"start","config":{"components":[
                {"type":"title","name":"head","attributes":{"title":"Your name"},"styles":{"fontSizeValue":30.0}},
                {"type":"text","name":"intro","attributes":{"text":"As on your ID"},"styles":{"textColorValue":${Color.BLUE}}},
                {"type":"footer","name":"foot","children":[
                    {"type":"button_submit","name":"continue","attributes":{"text":"Continue"},"styles":{"baseTextColorValue":${Color.RED}}}]}]}}}}}""",
        ).forEach { server.enqueue(MockResponse().setBody(it)) }
        app.getSharedPreferences(InquiryActivity.SETTINGS, 0).edit().putString("server_url", server.url("/").toString()).commit()
        val intent = Inquiry.Contract(app).createIntent(app, Inquiry.fromTemplate("itmpl_1").environment(Environment.SANDBOX).build())
        val activity: Activity = Robolectric.buildActivity(InquiryActivity::class.java, intent.setClass(app, InquiryActivity::class.java)).setup().get()
        fun shown(text: String): TextView {
            val end = System.currentTimeMillis() + 10_000
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                val view = activity.window.decorView.find { it is TextView && it.isShown && it.text.toString() == text } as TextView?
                if (view != null && view.isLaidOut) return view
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(20)
            }
        }
        assertEquals(Color.BLUE, shown("As on your ID").currentTextColor)
        assertEquals(30f * app.resources.displayMetrics.scaledDensity, shown("Your name").textSize, 0.01f)
        // The footer's button sits in the screen's footer, outside the scrolling step.
        val footer = activity.findViewById<ViewGroup>(com.miroro.sparkdriver.R.id.footer_container)
        assertEquals(Color.RED, (footer.find { it is TextView && it.text.toString() == "Continue" } as TextView).currentTextColor)
    }

    /** A stack shares its width by its children's sizes, and the gap after a child hides with it. */
    @Test
    fun aStackChainsItsChildrenBySizeWithGapsThatFollowThem() {
        val row = UiComponentConfig.HorizontalStack(
            "row", listOf(UiComponentConfig.Text("a"), UiComponentConfig.Text("b")),
            styles = UiComponentConfig.HorizontalStackComponentStyle(gapValue = StyleElements.DPSize(8.0), childSizesValue = intArrayOf(1, 3)),
        )
        val stack = toComponentModels(listOf(row)).single() as HorizontalStackComponent
        val view = StepLayout(app, listOf(stack)).view.getChildAt(0) as ConstraintLayout
        val (a, b, gap) = (0..2).map { view.getChildAt(it) }
        assertEquals(0.25f, (a.layoutParams as ConstraintLayout.LayoutParams).horizontalWeight)
        assertEquals(0.75f, (b.layoutParams as ConstraintLayout.LayoutParams).horizontalWeight)
        assertEquals(StyleUnits.dpToPx(8.0).toInt(), gap.layoutParams.width)
        assertSame(gap, (stack.children[0] as TextComponent).associatedViews.single())
    }
}
