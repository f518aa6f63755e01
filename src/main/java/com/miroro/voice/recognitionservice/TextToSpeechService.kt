/*
 * Lifecycle calls that follow the host screen's, alongside starting and stopping speech of a text.
 */
package com.miroro.voice.recognitionservice

/**
 * Speaks the assistant's answers.
 */
internal interface TextToSpeechService {
    fun onPause()
    fun onResume()
    fun onStop()
    fun onDestroy()
    fun startSpeaking(text: String)
    fun stopSpeaking()
}
