/*
 * Fragment counterparts of the activity-result helpers. Each registers a StartActivityForResult
 * launcher and forwards its results to the callback, and the OK variant filters on RESULT_OK. The
 * extension onActivityResult takes a callback, so it does not clash with Fragment's member of the
 * same name, which takes other parameters.
 */
package com.miroro.sparkdriver.coreutils.extensions

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.Fragment

fun Fragment.onActivityOkResult(callback: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> =
    onActivityResult {
        // Only RESULT_OK reaches the callback, and every other code is ignored.
        if (it.resultCode == Activity.RESULT_OK) callback(it)
    }

/** The same, with the fragment given as the first argument. */
@JvmName("onActivityOkResultOf")
fun onActivityOkResult(fragment: Fragment, callback: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> =
    fragment.onActivityOkResult(callback)

/**
 * As registerForActivityResult requires, this must be called before the fragment is created, for
 * example as a property initializer.
 */
@Suppress("SyntheticAccessor")
fun Fragment.onActivityResult(callback: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> =
    registerForActivityResult(StartActivityForResult()) { callback(it) }

/** The same, with the fragment given as the first argument. */
@JvmName("onActivityResultOf")
fun onActivityResult(fragment: Fragment, callback: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> =
    fragment.onActivityResult(callback)
