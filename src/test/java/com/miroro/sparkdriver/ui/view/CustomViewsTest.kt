package com.miroro.sparkdriver.ui.view

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.features.healthcare.IDocumentUploadView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomViewsTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun guidedDeliveryInstructionsListTheGivenItemsAndCollapseOnTheChevron() {
        val view = GuidedDeliveryInstructionView(context)
        val container = view.findViewById<LinearLayout>(R.id.accessCodeAndDropOffContainer)
        val chevron = view.findViewById<ImageView>(R.id.ivUpDownChevron)

        view.setupView("4321", "Back porch", null)
        assertEquals(2, container.childCount)
        val first = container.getChildAt(0) as GuidedDeliveryInstructionItem
        assertEquals(context.getString(R.string.access_code), first.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("4321", first.findViewById<TextView>(R.id.tvDescription).text.toString())
        assertEquals("Back porch", container.getChildAt(1).findViewById<TextView>(R.id.tvDescription).text.toString())
        // Without a customer note the chevron is hidden even though items were added.
        assertEquals(View.GONE, chevron.visibility)

        // A second call replaces the rows instead of stacking them.
        view.setupView(null, "Front door", "Ring twice")
        assertEquals(1, container.childCount)
        assertEquals("Ring twice", view.findViewById<TextView>(R.id.tvCustomerNotes).text.toString())
        assertEquals(View.VISIBLE, chevron.visibility)
        chevron.performClick()
        assertEquals(View.GONE, container.visibility)
    }

    @Test
    fun referralCodeFallsBackToTheReferralFieldAndHidesCopyOnError() {
        val view = ReferralCodeView(context)
        view.showNoCodeError("No code yet")
        assertEquals("No code yet", view.codeString)
        assertEquals(View.GONE, view.findViewById<View>(R.id.copy).visibility)

        view.showCode("ABC123")
        assertEquals("ABC123", view.codeString)
    }

    @Test
    fun healthCareUploadButtonAsksTheScreenForItsUploadSheet() {
        val view = HealthCareUploadCardView(context)
        var sheets = 0
        view.setUploadButtonClickListener(object : IDocumentUploadView {
            override fun displayUploadBottomSheet() {
                sheets++
            }
        })
        view.setUploadHint("Photo too dark")
        view.findViewById<View>(R.id.upload_button).performClick()
        assertEquals(1, sheets)
        assertEquals("Photo too dark", view.findViewById<TextView>(R.id.tvUploadHint).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tvUploadHint).visibility)
    }
}
