/*
 * Collects small helpers that any AppCompatActivity can call: long Snackbars, lifecycle-state
 * checks, clearing intent extras, launching intents, reading the last known location, showing
 * dialog fragments, and opening the notification settings screen. The helpers keep no state. The
 * only one that calls another is startActionViewIntent, which goes through resolveAndStartActivity
 * so that a URL with no handling app is skipped and nothing is thrown.
 */
package com.miroro.sparkdriver.extensions

import android.annotation.SuppressLint
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle

import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.snackbar.Snackbar

fun AppCompatActivity.showSnackBar(
    rootLayout: View,
    text: Int
) = Snackbar.make(rootLayout, text, Snackbar.LENGTH_LONG).show()

fun AppCompatActivity.showSnackBar(
    rootLayout: View,
    text: String
) = Snackbar.make(rootLayout, text, Snackbar.LENGTH_LONG).show()

/**
 * Lifecycle states are ordered, so this is true only while RESUMED, and a true result here also
 * makes isAtLeastStarted true.
 */
fun AppCompatActivity.isAtLeastResumed() =
    lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

fun AppCompatActivity.isAtLeastStarted() =
    lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

fun AppCompatActivity.resetBundle() {
    // Replaces every extra on the activity's current intent with an empty Bundle, so later reads
    // of intent extras find nothing.
    intent.replaceExtras(Bundle())
}

/**
 * Returns false when packageManager is null or no activity resolves the intent. Otherwise it pins
 * the caller's own intent to the resolved component, starts it, and returns true straight out of
 * the lambda.
 */
fun AppCompatActivity.resolveAndStartActivity(intent: Intent): Boolean {
    return packageManager?.let {
        intent.resolveActivity(it)?.let { componentName ->
            intent.apply { component = componentName }
            startActivity(intent)
            return true
        }
    } ?: false
}

/**
 * Lint's permission check is suppressed, so the caller must already hold location permission. The
 * success value can be null when no last location exists.
 */
@SuppressLint("MissingPermission")
fun AppCompatActivity.retrieveLastLocation(
    onSuccessListener: OnSuccessListener<Location?>,
    onFailureListener: OnFailureListener
) {
    LocationServices.getFusedLocationProviderClient(this).apply {
        lastLocation.addOnSuccessListener(onSuccessListener)
        lastLocation.addOnFailureListener(onFailureListener)
    }
}

fun AppCompatActivity.showDialog(dialogFragment: DialogFragment, tag: String? = null) {
    // A null tag falls back to the fragment's own tag, which may itself be null.
    dialogFragment.show(this.supportFragmentManager, tag ?: dialogFragment.tag)
}

fun AppCompatActivity.showDialogNow(dialogFragment: DialogFragment, tag: String?) {
    // showNow commits the transaction immediately, unlike show.
    dialogFragment.showNow(this.supportFragmentManager, tag)
}

/**
 * Goes through SnackBar, whose make takes a colour as well as the duration.
 */
fun AppCompatActivity.showErrorSnackBar(
    rootLayout: View,
    text: String,
    color: Int
) = SnackBar.make(rootLayout, text, Snackbar.LENGTH_LONG, color).show()

fun AppCompatActivity.startActionViewIntent(url: String) {
    resolveAndStartActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse(url))
    )
}

/**
 * Unlike startActionViewIntent, this starts the activity without resolving it first.
 */
fun AppCompatActivity.startAppNotificationSettings() {
    val intent = Intent()
    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
    intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    startActivity(intent)
}

const val SETTINGS_APP_ACTION = "android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"
const val NOTIFICATION_APP_ACTION = "android.settings.APP_NOTIFICATION_SETTINGS"
const val APP_PACKAGE_KEY_NAME = "app_package"
const val APP_UID_KEY_NAME = "app_uid"
