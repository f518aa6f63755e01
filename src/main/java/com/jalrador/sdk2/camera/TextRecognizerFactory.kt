/*
 * Creates a new ML Kit Latin-script text recognizer with default options on every call; instance
 * shares only the factory.
 */
package com.jalrador.sdk2.camera

import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

class TextRecognizerFactory : () -> TextRecognizer {
    override fun invoke(): TextRecognizer {
        return TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    }

    companion object {
        val instance = TextRecognizerFactory()
    }
}
