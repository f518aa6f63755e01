/*
 * Declares a generic single-result callback that inherits its failure handling from Failable.
 */
package me.lanleza.ipssdk.common.services.rest

import androidx.annotation.Keep
import me.lanleza.ipssdk.common.utils.models.Failable

@Keep
interface JavaListener<T> : Failable {
    fun onResult(result: T)
}
