/*
 * Runs Android speech recognition for one Activity and reports it through two callbacks.
 * startListening(activity, ...) stores the callbacks and activity and requests RECORD_AUDIO if it
 * is not granted. It then creates the SpeechRecognizer once and starts it with a free-form,
 * default-locale intent that asks for partial results. The shared mRecognitionListener calls
 * onStart when the recognizer is ready, and calls onResult for partial results, final results and
 * errors. The lifecycle hooks stop or restart listening, and onDestroy releases the recognizer and
 * clears every stored reference.
 */
package com.miroro.voice.recognitionservice

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.Locale

internal class SpeechToTextServiceImpl : SpeechToTextService {

    /**
     * Created by createSpeechRecognizer and reused while non-null; onDestroy destroys it and sets
     * it back to null, so the next start creates a new one.
     */
    internal var mSpeechRecognizer: SpeechRecognizer? = null

    /**
     * Read by the no-argument startListening to put this activity's package name in the intent; it
     * is null until the first startListening(activity, ...).
     */
    internal var currentActivity: Activity? = null

    /**
     * Receives true with the joined partial text and 0 for partial results. Receives false with
     * the lowercased best match and 0 for final results. Receives false with empty text and the
     * recognizer's error code on errors.
     */
    internal var onResultCallback: ((Boolean, String, Int?) -> Unit)? = null
    internal var onStartCallback: (() -> Unit)? = null

    /**
     * Request code passed to requestPermissions for the RECORD_AUDIO request.
     */
    private val REQUEST_PERMISSION_RECORD_AUDIO = 1

    /**
     * Attached to every recognizer this instance creates. It reads the callback fields when each
     * event arrives, so it reports to whichever callbacks were stored last.
     */
    internal val mRecognitionListener: RecognitionListener = object : RecognitionListener {
        override fun onReadyForSpeech(params: Bundle?) {
            onStartCallback?.invoke()
        }

        override fun onBeginningOfSpeech() {
        }

        override fun onRmsChanged(rmsdB: Float) {
        }

        override fun onBufferReceived(buffer: ByteArray?) {
        }

        override fun onEndOfSpeech() {
        }

        override fun onError(error: Int) {
            onResultCallback?.invoke(false, "", error)
        }

        override fun onResults(results: Bundle) {
            mSpeechRecognizer?.stopListening()
            val matches: ArrayList<String>? = results.getStringArrayList(
                SpeechRecognizer.RESULTS_RECOGNITION
            )
            // Only the first match is used, lowercased in the default locale, so "Turn On" becomes
            // "turn on". If the bundle has no result list, it returns without calling onResult.
            val text = (matches ?: return).first().lowercase(Locale.getDefault())
            onResultCallback?.invoke(false, text, 0)
        }

        // Joins every list value in the bundle, across all keys, putting a space before each item.
        // For example, one key holding ["turn", "on"] gives " turn on". Non-list values and empty
        // lists are skipped.
        override fun onPartialResults(partialResults: Bundle) {
            val sb = StringBuilder()
            val results = partialResults.keySet()
            for (result in results) {
                val list = partialResults.get(result) as? ArrayList<*>
                if (list.isNullOrEmpty()) continue
                for (item in list) sb.append(" ").append(item)
            }
            onResultCallback?.invoke(true, sb.toString(), 0)
        }

        override fun onEvent(eventType: Int, params: Bundle?) {}
    }

    /**
     * Creates the recognizer at once when RECORD_AUDIO is already granted; otherwise
     * seekPermission asks the user for it.
     */
    internal fun checkPermission(activity: Activity) {
        // Permission already Granted
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            createSpeechRecognizer(activity)
            return
        }

        // Show an explanation why permission is required
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.RECORD_AUDIO
            )
        ) {
            seekPermission(activity)
        } else {
            // No explanation needed, we can request the permission.
            seekPermission(activity)
        }
    }

    /**
     * The null check makes calls from both checkPermission and startListening build only one
     * recognizer. An exception during creation is printed, not rethrown.
     */
    internal fun createSpeechRecognizer(activity: Activity) {
        try {
            if (mSpeechRecognizer == null) {
                mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(activity)
                mSpeechRecognizer?.setRecognitionListener(mRecognitionListener)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        mSpeechRecognizer?.stopListening()
    }

    /**
     * Restarts listening with the stored activity and callbacks; it does nothing while no
     * recognizer exists.
     */
    override fun onResume() {
        startListening()
    }

    override fun onStop() {
        mSpeechRecognizer?.stopListening()
    }

    /**
     * Drops the callbacks and activity after destroying the recognizer, so none are held
     * afterwards; a later startListening(activity, ...) sets everything up again.
     */
    override fun onDestroy() {
        mSpeechRecognizer?.stopListening()
        mSpeechRecognizer?.destroy()
        mSpeechRecognizer = null
        onStartCallback = null
        onResultCallback = null
        currentActivity = null
    }

    internal fun seekPermission(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.RECORD_AUDIO),
            REQUEST_PERMISSION_RECORD_AUDIO
        )
    }

    /**
     * The fields are stored first because the listener and the no-argument startListening read
     * them. createSpeechRecognizer does nothing if checkPermission already built the recognizer.
     */
    override fun startListening(
        activity: Activity,
        onStart: () -> Unit,
        onResult: (Boolean, String, Int?) -> Unit,
    ) {
        this.onResultCallback = onResult
        this.onStartCallback = onStart
        this.currentActivity = activity
        checkPermission(activity)
        createSpeechRecognizer(activity)
        startListening()
    }

    internal fun startListening() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE,
            Locale.getDefault().toLanguageTag()
        )
        intent.putExtra(
            RecognizerIntent.EXTRA_CALLING_PACKAGE,
            currentActivity?.applicationContext?.packageName
        )
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        // Partial results make the recognizer call onPartialResults, which reports with true as
        // the first argument.
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        mSpeechRecognizer?.startListening(intent)
    }

    override fun stopListening() {
        mSpeechRecognizer?.stopListening()
    }

}
