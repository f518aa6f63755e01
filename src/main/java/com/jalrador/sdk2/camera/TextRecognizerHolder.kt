/*
 * Creates its text recognizer lazily, on first access of recognizer.value.
 */
package com.jalrador.sdk2.camera

import com.google.mlkit.vision.text.TextRecognizer

class TextRecognizerHolder {
    val recognizer: Lazy<TextRecognizer> = lazy(TextRecognizerFactory.instance)
}
