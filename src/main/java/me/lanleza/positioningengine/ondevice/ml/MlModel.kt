/*
 * Declares a model that turns a float input array into a double output array.
 */
package me.lanleza.positioningengine.ondevice.ml

import androidx.annotation.Keep

@Keep
interface MlModel {
    /**
     * Expected length of the rawInput array passed to predict.
     */
    val inputSize: Int
    fun predict(rawInput: FloatArray): DoubleArray
    fun close()

    companion object {
        const val MODEL_FILE_SUFFIX = "config"
    }
}
