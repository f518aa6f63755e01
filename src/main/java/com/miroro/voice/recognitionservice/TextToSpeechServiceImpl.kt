/*
 * Speaks text aloud with Android TextToSpeech and creates the engine in the constructor when a
 * context is given. The engine initializes asynchronously, so startSpeaking stores the text and
 * speaks only after the init listener has reported success. On success, that listener speaks the
 * stored text itself. Pause and stop silence speech, and onDestroy shuts the engine down.
 */
package com.miroro.voice.recognitionservice

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

internal class TextToSpeechServiceImpl(
    context: Context?,
) : TextToSpeechService {

    internal var mTextToSpeech: TextToSpeech? = null
    /**
     * Holds the last requested text, so a request made before the engine was ready is spoken once
     * initialization succeeds.
     */
    internal var textToSpeak = ""
    internal var isListenerRegistered = false

    /**
     * Only on SUCCESS does it set US English and mark the engine ready; on any other status
     * nothing is ever spoken.
     */
    internal val mTextToSpeechOnIntiListener = TextToSpeech.OnInitListener { status ->
        if (status == TextToSpeech.SUCCESS) {
            val result = mTextToSpeech?.setLanguage(Locale.US)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                // "This Language is not supported"
            }
            isListenerRegistered = true
            startSpeaking(textToSpeak)
        }
    }

    init {
        createService(context)
    }

    internal fun createService(context: Context?) {
        if (mTextToSpeech == null) {
            context ?: return
            mTextToSpeech = TextToSpeech(context, mTextToSpeechOnIntiListener)
        }
    }

    override fun onPause() {
        stopNow()
    }

    override fun onResume() {
    }

    override fun onStop() {
        stopNow()
    }

    override fun onDestroy() {
        stopNow()
        mTextToSpeech?.shutdown()
        mTextToSpeech = null
    }

    override fun startSpeaking(text: String) {
        textToSpeak = text
        // Blank text is stored but not spoken; QUEUE_FLUSH drops any utterance still queued or
        // playing.
        if (text.isNotBlank() && isListenerRegistered) {
            mTextToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
        }
    }

    override fun stopSpeaking() {
        stopNow()
    }

    internal fun stopNow() {
        if (mTextToSpeech?.isSpeaking == true) mTextToSpeech?.stop()
    }

}
