package com.miroro.sparkdriver.scanner

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage

/**
 * A detector that reads one camera frame into a result of type [T].
 */
interface TaskScanner<T> {
    fun process(inputImage: InputImage): Task<T>
}
