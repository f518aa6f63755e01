/*
 * Tests TextViewStyler.applyTextStyle on a plain TextView, with styles that set only
 * justification, or only font size and letter spacing.
 */
package com.jalrador.sdk2.inquiry.steps.ui.styling

import android.view.Gravity
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.jalrador.sdk2.inquiry.network.dto.styling.StyleElements
import com.jalrador.sdk2.inquiry.network.dto.styling.TextBasedComponentStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A server text style applied to a text view: justification and letter spacing rules. */
@RunWith(RobolectricTestRunner::class)
class TextViewStylerTest {

    /**
     * Builds a style where only the given values are set and every other one is null.
     */
    private fun style(
        justification: StyleElements.PositionType? = null,
        fontSize: Double? = null,
        letterSpacing: Double? = null,
    ) = object : TextBasedComponentStyle {
        override val marginValue: StyleElements.DPSizeSet? = null
        override val textColorValue: Int? = null
        override val textColorHighlightValue: Int? = null
        override val fontSizeValue: Double? = fontSize
        override val lineHeightValue: Double? = null
        override val letterSpacingValue: Double? = letterSpacing
        override val fontNameValue: String? = null
        override val fontWeightValue: StyleElements.FontWeight? = null
        override val justificationValue: StyleElements.PositionType? = justification
    }

    @Test
    fun justificationReplacesHorizontalGravityAndKeepsVertical() {
        val view = TextView(RuntimeEnvironment.getApplication())
        view.gravity = Gravity.BOTTOM or Gravity.START
        TextViewStyler.applyTextStyle(view, style(justification = StyleElements.PositionType.END))
        // END replaces the horizontal START bits while BOTTOM stays.
        assertEquals(Gravity.BOTTOM or Gravity.END, view.gravity)

        TextViewStyler.applyTextStyle(view, style(justification = StyleElements.PositionType.CENTER))
        // A second style replaces END with CENTER_HORIZONTAL, so earlier horizontal gravity does
        // not linger.
        assertEquals(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, view.gravity)
    }

    @Test
    fun letterSpacingIsTurnedIntoEmsOfTheNewTextSize() {
        val view = TextView(RuntimeEnvironment.getApplication())
        TextViewStyler.applyTextStyle(view, style(fontSize = 16.0, letterSpacing = 1.6))
        // Letter spacing is set in ems: 1.6 divided by the text size after the 16 sp font size is
        // applied, so at 32 px it is 0.05.
        assertEquals(1.6f / view.textSize, view.letterSpacing, 1e-6f)
    }
}
