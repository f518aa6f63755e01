/*
 * Activity helpers: one tells whether a permission has been refused with no rationale left to
 * show, and the others register StartActivityForResult launchers that hand results to a callback.
 * The OK variant passes a result on only when its code is RESULT_OK. As registerForActivityResult
 * requires, the launchers must be registered before the activity is started.
 */
package com.miroro.sparkdriver.coreutils.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult

/**
 * True only when the application context reports the permission as already denied and the activity
 * would no longer show a rationale for it.
 */
@SuppressLint("SyntheticAccessor")
fun Activity.isNeverAskAgainSelected(permission: String): Boolean =
    applicationContext.isPermissionDeniedAlready(permission) && !shouldShowRequestPermissionRationale(permission)

fun ComponentActivity.onActivityResult(callback: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> =
    registerForActivityResult(StartActivityForResult()) { callback(it) }

fun ComponentActivity.onActivityOkResult(callback: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> =
    onActivityResult {
        // Any other result code, RESULT_CANCELED included, is dropped without calling the
        // callback.
        if (it.resultCode == Activity.RESULT_OK) callback(it)
    }

/** The same, with the activity given as the first argument. */
@JvmName("onActivityOkResultOf")
fun onActivityOkResult(activity: ComponentActivity, callback: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> =
    activity.onActivityOkResult(callback)

/** The same, with the activity given as the first argument. */
@JvmName("onActivityResultOf")
fun onActivityResult(activity: ComponentActivity, callback: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> =
    activity.onActivityResult(callback)
