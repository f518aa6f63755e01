package com.jalrador.sdk2.inquiry.shared

import android.view.View
import android.widget.EditText
import androidx.core.view.allViews

/** Gives every text field under this view the styled hint and text colours, where they are set. */
fun View.bindEditTextColors(hintColor: Int?, textColor: Int?) {
    allViews.filterIsInstance<EditText>().forEach { field ->
        hintColor?.let { field.setHintTextColor(it) }
        textColor?.let { field.setTextColor(it) }
    }
}
