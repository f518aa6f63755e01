/*
 * Defines speech-to-text operations: Activity lifecycle hooks, starting recognition with start and
 * result callbacks, and stopping it.
 */
package com.miroro.voice.recognitionservice

import android.app.Activity

internal interface SpeechToTextService {

    fun onPause()

    fun onResume()

    fun onStop()

    fun onDestroy()

    fun startListening(
        activity: Activity,
        onStart: () -> Unit,
        onResult: (Boolean, String, Int?) -> Unit,
    )

    fun stopListening()
}
