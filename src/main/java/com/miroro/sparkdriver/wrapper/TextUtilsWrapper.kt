package com.miroro.sparkdriver.wrapper

import android.text.TextUtils

/**
 * Wraps the framework's TextUtils, so the classes using it can be tested without it.
 */
class TextUtilsWrapper {

    fun isEmpty(text: CharSequence?): Boolean = TextUtils.isEmpty(text)
}
