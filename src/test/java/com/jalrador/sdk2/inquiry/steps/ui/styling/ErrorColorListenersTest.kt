/*
 * Tests that HintColorListener, PlaceholderColorListener and ErrorTextColorListener, used as
 * layout-change listeners on a TextInputLayout, choose error or normal colors depending on whether
 * the layout shows an error. Each test sets or clears the error and then calls onLayoutChange
 * itself, so results do not wait for a real layout pass.
 */
package com.jalrador.sdk2.inquiry.steps.ui.styling

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ContextThemeWrapper
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A styled input follows its error: error colors while an error shows, the normal ones after. */
@RunWith(RobolectricTestRunner::class)
class ErrorColorListenersTest {

    private val normal = ColorStateList.valueOf(Color.BLUE)
    private val error = ColorStateList.valueOf(Color.RED)

    /**
     * TextInputLayout needs a Material theme, and the EditText added to it becomes its editText.
     */
    private fun layout(): TextInputLayout {
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light
        )
        return TextInputLayout(context).apply { addView(EditText(context)) }
    }


    @Test
    fun hintAndPlaceholderTakeErrorColorsOnlyWhileAnErrorShows() {
        val layout = layout()
        val hint = HintColorListener(layout, error, normal)
        val placeholder = PlaceholderColorListener(layout, error, normal)

        layout.error = "Required"
        // All bounds are zero: the listeners go by the layout's error, not its size.
        hint.onLayoutChange(layout, 0, 0, 0, 0, 0, 0, 0, 0)
        placeholder.onLayoutChange(layout, 0, 0, 0, 0, 0, 0, 0, 0)
        assertEquals(error, layout.defaultHintTextColor)
        assertEquals(error, layout.placeholderTextColor)

        layout.error = null
        hint.onLayoutChange(layout, 0, 0, 0, 0, 0, 0, 0, 0)
        placeholder.onLayoutChange(layout, 0, 0, 0, 0, 0, 0, 0, 0)
        assertEquals(normal, layout.defaultHintTextColor)
        assertEquals(normal, layout.placeholderTextColor)
    }

    @Test
    fun textColorFollowsTheError() {
        val layout = layout()
        // Text is RED while an error shows and BLUE after it clears; the ColorStateList argument
        // is not checked here.
        val listener = ErrorTextColorListener(layout, Color.RED, normal, Color.BLUE)

        layout.error = "Required"
        listener.onLayoutChange(layout, 0, 0, 0, 0, 0, 0, 0, 0)
        assertEquals(Color.RED, layout.editText!!.currentTextColor)

        layout.error = null
        listener.onLayoutChange(layout, 0, 0, 0, 0, 0, 0, 0, 0)
        assertEquals(Color.BLUE, layout.editText!!.currentTextColor)
    }
}
