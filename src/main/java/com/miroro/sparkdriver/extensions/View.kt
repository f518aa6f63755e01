package com.miroro.sparkdriver.extensions

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Default gap between two handled clicks of one view.
 */
private const val DEFAULT_DEBOUNCE_TIME_MILLIS = 600L

/**
 * Runs [action] on a click unless the previous handled click of this view came less than
 * [debounceTime] milliseconds before.
 */
fun View.clickWithDebounce(debounceTime: Long = DEFAULT_DEBOUNCE_TIME_MILLIS, action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            if (lastClickTime != 0L && now - lastClickTime < debounceTime) return
            lastClickTime = now
            action()
        }
    })
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}

/**
 * Shows the view when [show] is true and removes it from the layout otherwise.
 */
fun View.changeVisibility(show: Boolean) {
    if (show) visible() else gone()
}

fun View.getString(@StringRes id: Int, vararg formatArgs: Any?): String =
    if (formatArgs.isEmpty()) resources.getString(id) else resources.getString(id, *formatArgs)

fun View.getPlural(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any?): String =
    if (formatArgs.isEmpty()) resources.getQuantityString(id, quantity)
    else resources.getQuantityString(id, quantity, *formatArgs)

@ColorInt
fun View.getColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

fun View.getDimension(@DimenRes id: Int): Float = resources.getDimension(id)

fun View.getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

fun View.resolveColorStateListForId(@ColorRes id: Int): ColorStateList? =
    ContextCompat.getColorStateList(context, id)

/**
 * Inflates [layoutRes] with this group as parent, attached to it only when [attachToRoot] is true.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/**
 * Shows [text] in a long Snackbar on this view.
 */
fun View.showSnackBar(@StringRes text: Int) = showSnackBar(this, text)

/**
 * Shows [text] in a long Snackbar on this view.
 */
fun View.showSnackBar(text: String) = showSnackBar(this, text)

/**
 * Shows [text] in a long Snackbar on this view, coloured with the [color] resource.
 */
fun View.showErrorSnackBar(text: String, @ColorRes color: Int) = showErrorSnackBar(this, text, color)

/**
 * Shows [text] in a long Snackbar on this view.
 */
fun View.snack(text: String) = showSnackBar(this, text)
