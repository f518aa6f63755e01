/*
 * Gives fragments helpers for plurals, dialer, SMS and browser intents, dialogs, lifecycle checks,
 * drawables and snackbars. Every outgoing intent goes through resolveAndStartActivity, which
 * starts it only when some installed activity can handle it. When no handler exists, the intent is
 * skipped without an error.
 */
package com.miroro.sparkdriver.extensions

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.Telephony
import android.telephony.TelephonyManager
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import com.google.android.material.snackbar.Snackbar

/**
 * Fragment.resources needs an attached context, so calling this before attach or after detach
 * throws IllegalStateException.
 */
@PluralsRes
fun Fragment.getPlural(
    @PluralsRes id: Int,
    quantity: Int
): String = resources.getQuantityString(id, quantity)

@PluralsRes
fun Fragment.getPlural(
    @PluralsRes id: Int,
    quantity: Int,
    vararg format: Any
): String = resources.getQuantityString(id, quantity, *format)

/**
 * True only when a TelephonyManager is available and the SIM is ready; no context, no service or
 * any other SIM state gives false.
 */
private fun Fragment.isTelephonySupported(): Boolean =
    (context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.let { manager ->
        if (manager.simState == TelephonyManager.SIM_STATE_READY) {
            return@let true
        }
        false
    } ?: false

/**
 * ACTION_DIAL opens the dialer with the number filled in but does not place the call; a blank
 * number or no ready SIM does nothing.
 */
fun Fragment.makeCall(phoneNumber: String) {
    if (isTelephonySupported() && phoneNumber.isNotBlank()) {
        Intent(Intent.ACTION_DIAL, "tel:$phoneNumber".toUri())
            .also {
                resolveAndStartActivity(it)
            }
    }
}

fun Fragment.sendSms(
    phoneNumber: String, body: String = ""
) {
    // The number is URI-encoded after "smsto:", the body travels as an extra, and the intent is
    // pinned to the default SMS app when the system reports one.
    Intent(
        Intent.ACTION_SENDTO,
        "smsto:${Uri.encode(phoneNumber)}".toUri()
    ).apply {
        putExtra(Constants.SMS_EXTRAS_BODY, body)
        val defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(this@sendSms.activity)
        if (defaultSmsPackage != null) {
            setPackage(defaultSmsPackage)
        }
        resolveAndStartActivity(this)
    }
}

fun Fragment.startActionViewIntent(url: String) {
    Intent(Intent.ACTION_VIEW, url.toUri()).also {
        resolveAndStartActivity(it)
    }
}

fun Fragment.resolveAndStartActivity(intent: Intent): Boolean =
    context?.packageManager?.let {
        intent.resolveActivity(it)?.let { name ->
            intent.component = name
            context?.startActivity(intent)
            // Non-local return out of the whole function; reaching the elvis means no context,
            // package manager or handler, giving false.
            return true
        }
    } ?: false

fun Fragment.overridePendingTransition(enterAnim: Int, exitAnim: Int) {
    this.activity?.overridePendingTransition(enterAnim, exitAnim)
}

/**
 * Sets a new arguments bundle, filled by [argsBuilder], on this fragment and returns the fragment.
 */
fun <T : Fragment> T.withArgs(argsBuilder: Bundle.() -> Unit): T {
    // Replaces any arguments already set rather than merging into them.
    arguments = Bundle().apply(argsBuilder)
    return this
}

fun Fragment.showDialog(dialogFragment: DialogFragment) {
    dialogFragment.show(
        childFragmentManager.run {
            beginTransaction()
        },
        dialogFragment.tag
    )
}

fun Fragment.isNotVisible(): Boolean = !isVisible

/**
 * True in both the STARTED and RESUMED states.
 */
fun Fragment.isAtLeastStarted(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

@DrawableRes
fun Fragment.getDrawable(@DrawableRes id: Int): Drawable? =
    ResourcesCompat.getDrawable(this.resources, id, this.context?.theme)

fun FragmentManager.isFragmentAdded(tag: String): Boolean {
    val foundFragment = this.findFragmentByTag(tag)
    return foundFragment != null
}

fun showSnackBar(rootLayout: View, @StringRes text: Int) {
    Snackbar.make(rootLayout, text, Snackbar.LENGTH_LONG).show()
}

/** The same, for screens that name their context. */
fun showSnackBar(context: Context, rootLayout: View, @StringRes text: Int) = showSnackBar(rootLayout, text)

fun showErrorSnackBar(rootLayout: View, text: String, @ColorInt color: Int) {
    // Goes through the SnackBar helper rather than the material Snackbar, passing the colour on.
    SnackBar.make(rootLayout, text, Snackbar.LENGTH_LONG, color).show()
}

/** The same, for screens that name their context; the colour is a resource id. */
fun showErrorSnackBar(context: Context, rootLayout: View, text: String, @ColorRes color: Int) {
    SnackBar.make(rootLayout, text, Snackbar.LENGTH_LONG, color).show()
}

fun showSnackBar(rootLayout: View, text: String) {
    Snackbar.make(rootLayout, text, Snackbar.LENGTH_LONG).show()
}


private object Constants {
    /**
     * "sms_body" is the extra key SMS apps read as the prefilled message.
     */
    const val SMS_EXTRAS_BODY = "sms_body"
}
