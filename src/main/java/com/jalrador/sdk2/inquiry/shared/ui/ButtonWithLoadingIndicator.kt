package com.jalrador.sdk2.inquiry.shared.ui

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.google.android.material.button.MaterialButton

/**
 * A button with a spinner laid over it. [defStyleAttr] is the theme attribute of the button's
 * style (0 for none, when the step's own styles are applied instead).
 */
class ButtonWithLoadingIndicator(context: Context, defStyleAttr: Int) : FrameLayout(context) {
    val button: Button = MaterialButton(context, null, defStyleAttr)
    val progressBar: ProgressBar = ProgressBar(context).apply {
        isIndeterminate = true
        visibility = GONE
    }

    var text: CharSequence?
        get() = button.text
        set(value) {
            button.text = value
        }

    init {
        addView(button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
