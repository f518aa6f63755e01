/*
 * Binds optional text or a string resource to a TextView, hiding it with gone() when there is
 * nothing to show, and renders HTML strings.
 */
package com.miroro.sparkdriver.extensions

import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat

fun TextView.setTextAndVisibility(text: String?) {
    // An empty string makes takeIf return null, so the elvis hides the view just as null text
    // does.
    text?.let { textValue ->
        textValue.takeIf { textValue.isNotEmpty() }?.let {
            setText(it)
            visible()
        }
    } ?: gone()
}

fun TextView.setTextAndVisibility(textProvider: () -> String) {
    textProvider()?.let { textValue ->
        textValue.takeIf { textValue.isNotEmpty() }?.let {
            setText(it)
            visible()
        }
    } ?: gone()
}

/**
 * A null resource id hides the view; any other id is set and shown.
 */
fun TextView.setTextAndVisibility(@StringRes stringRes: Int?) {
    stringRes?.let {
        setText(it)
        visible()
    } ?: gone()
}

fun TextView.clearText() {
    text = ""
}

/**
 * Sets HTML formatted text into a [TextView].
 * Early returns if passed in [value] == null.
 */
fun TextView.setFromHtml(value: String?) {
    value ?: return
    text = HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
