/*
 * Runs the voice assistant end to end under Robolectric. A plain host activity calls
 * Converse.startVoiceAssistant, the recorded intent builds VoicifyActivity, and the latest
 * SpeechRecognizer shadow is fed partial and then final results. The final words must reach
 * MockWebServer's talk path, and its JSON answer must arrive at both the callback and the
 * voice_msg text view. Clicking the root layout then closes the screen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the tests reach the SDK's internal classes

package com.miroro.voice.view

import android.Manifest
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.widget.TextView
import com.miroro.voice.Converse
import com.miroro.voice.R
import com.miroro.voice.initConverse
import com.miroro.voice.takeRequestTo
import com.miroro.voice.answer
import com.miroro.voice.awaitOnMain
import com.miroro.voice.json
import com.miroro.voice.service.ConverseError
import com.miroro.voice.service.ConverseResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer

/**
 * The voice assistant: startVoiceAssistant opens VoicifyActivity, whose fragment listens; the
 * spoken words go to the assistant server (the configuration's endpoint, here on loopback) and its
 * answer reaches the host app's callback and the screen.
 */
@RunWith(RobolectricTestRunner::class)
class VoicifyActivityTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        // Converse.callback is static state, so clearing it here keeps a test that failed early
        // from leaving its callback for later tests.
        Converse.removeVoiceAssistantCallback()
        server.shutdown()
    }

    @Test
    fun spokenQuestionIsAnsweredByTheAssistantServer() {
        server.answer("talk" to {
            json("""{"intentName":"where","responseType":"text","listType":null,"shortText":"Soon",""" +
                """"longText":"Your order arrives at noon","entities":null,"rawResponse":null}""")
        })
        val app = initConverse(server)
        // Granted before the activity is built, so the permission is already held when its
        // fragment begins listening.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        var answer: ConverseResponse? = null
        var error: ConverseError? = null
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The map is the context handed to the assistant, and the callback records whichever of
        // answer or error arrives.
        Converse.startVoiceAssistant(host, mapOf("screen" to "home")) { r, e -> answer = r; error = e }

        val started = shadowOf(host).nextStartedActivity
        // Under Robolectric, startVoiceAssistant only records the intent, so the activity is built
        // from that intent by hand and receives the same extras.
        val activity = Robolectric.buildActivity(VoicifyActivity::class.java, started).setup().get()
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        // The recognizer intent asks for the device's default locale, written as a language tag.
        assertEquals(java.util.Locale.getDefault().toLanguageTag(),
            recognizer.lastRecognizerIntent.getStringExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE))
        // Partial results come with their confidence scores.
        recognizer.triggerOnPartialResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("Where is"))
            putFloatArray(SpeechRecognizer.CONFIDENCE_SCORES, floatArrayOf(0.9f))
        })
        // The expected partial text starts with a space ahead of the recognized words.
        assertEquals(" Where is", activity.findViewById<TextView>(R.id.voice_msg).text.toString())
        recognizer
            .triggerOnResults(Bundle().apply {
                putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("Where is my order"))
            })

        awaitOnMain { answer != null || error != null }
        assertNull(error)
        assertEquals("Your order arrives at noon", answer!!.longText)
        // Checks that the talk request carried the final phrase form-encoded, with spaces as plus
        // signs.
        server.takeRequestTo("talk", "where+is+my+order")
        // The answer's longText, not its shortText, replaces the partial text on screen.
        assertEquals("Your order arrives at noon", activity.findViewById<TextView>(R.id.voice_msg).text.toString())

        // Tapping outside the assistant closes it and drops the host app's callback.
        activity.findViewById<android.view.View>(R.id.root_layout).performClick()
        assertTrue(activity.isFinishing)
        // Finishing the activity also clears the global callback.
        assertNull(Converse.callback)
    }
}
