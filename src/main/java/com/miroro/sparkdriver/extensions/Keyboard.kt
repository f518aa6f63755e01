/*
 * Shows or hides the soft keyboard through the window insets controller of the owning Activity.
 * The View, Fragment and Context variants reach the Activity versions only when their context or
 * host is an Activity. Otherwise they do nothing and return null.
 */
package com.miroro.sparkdriver.extensions

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

fun View.showKeyboard() = (context as? Activity)?.showKeyboard()

fun View.hideKeyboard() = (context as? Activity)?.hideKeyboard()

fun Fragment.showKeyboard() = activity?.showKeyboard()

fun Fragment.hideKeyboard() = activity?.hideKeyboard()

fun Context.showKeyboard() = (this as? Activity)?.showKeyboard()

fun Context.hideKeyboard() = (this as? Activity)?.hideKeyboard()

fun Activity.showKeyboard() {
    // The decor view stands for the whole window when the controller is fetched.
    val rootView = this.window.decorView
    WindowCompat.getInsetsController(this.window, rootView).show(WindowInsetsCompat.Type.ime())
}

fun Activity.hideKeyboard() {
    val rootView = this.window.decorView
    WindowCompat.getInsetsController(this.window, rootView).hide(WindowInsetsCompat.Type.ime())
}

/** A touch on this view hides the keyboard; the touch still goes on to the view. */
fun View.hideKeyboardWhenClicked() = setOnTouchListener { view, _ ->
    view.hideKeyboard()
    false
}
