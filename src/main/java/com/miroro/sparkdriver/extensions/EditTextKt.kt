/*
 * Adds input helpers to EditText: a Done-key callback, keyboard hiding, text-change callbacks, and
 * reading the current text. The listener helpers register a new listener on every call, so calling
 * one twice makes its callback fire twice.
 */
package com.miroro.sparkdriver.extensions

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Returns true only for IME_ACTION_DONE, consuming that action; other actions return false and
 * keep their default handling.
 */
fun EditText.onDone(callback: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        val isDone = actionId == EditorInfo.IME_ACTION_DONE
        if (isDone) {
            callback.invoke()
        }
        isDone
    }
}

/**
 * Hides through this view's window token; HIDE_NOT_ALWAYS leaves a keyboard that was shown with
 * SHOW_FORCED.
 */
fun EditText.closeKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    inputMethodManager.hideSoftInputFromWindow(
        windowToken, InputMethodManager.HIDE_NOT_ALWAYS
    )
}

/**
 * Fires after every edit with the full current text.
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                afterTextChanged.invoke(editable.toString())
            }
        })
}

/**
 * Calls back only when the text is non-blank and strictly longer than minLen, where null means 2.
 * With the default, "ab" is ignored and "abc" fires.
 */
fun EditText.afterTextChangedDebounce(minLen: Int? = MIN_LENGTH, afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if (!editable.isNullOrBlank() && editable.length > (minLen ?: MIN_LENGTH)) {
                    afterTextChanged.invoke(editable.toString())
                }
            }
        })
}

fun EditText.getStringValue() = this.text.toString()

/**
 * Both the default and the fallback threshold; text must exceed it, not just reach it.
 */
private const val MIN_LENGTH = 2

/** The string stored under [key], or "" when there is none. */
fun android.os.Bundle.getStringValue(key: String): String = getString(key).orEmpty()

/** Whether [key] holds a list whose items are all [T]. */
inline fun <reified T : android.os.Parcelable> android.os.Bundle.checkParcelableArrayList(key: String): Boolean =
    getParcelableArrayList<android.os.Parcelable>(key)?.all { it is T } ?: false
