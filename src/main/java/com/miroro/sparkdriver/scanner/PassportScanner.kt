package com.miroro.sparkdriver.scanner

import android.util.Size
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.miroro.sparkdriver.documentReader.utils.ImageProxyUtil

/**
 * The resolution the scanner's preview and analysis ask the camera for.
 */
val TARGET_RESOLUTION = Size(1280, 720)

/**
 * Reads the text of each frame, which PassportAnalyzer searches for a passport's machine-readable
 * zone.
 */
class PassportScanner(
    onSuccess: (Text) -> Unit,
    onError: (Exception) -> Unit,
    imageProxyUtil: ImageProxyUtil = ImageProxyUtil(),
    override val scanner: Wrapper = Wrapper()
) : Scanner<Text, PassportScanner.Wrapper>(onSuccess, onError, imageProxyUtil) {

    class Wrapper(
        private val recognizer: TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    ) : TaskScanner<Text> {
        override fun process(inputImage: InputImage): Task<Text> = recognizer.process(inputImage)
    }
}
