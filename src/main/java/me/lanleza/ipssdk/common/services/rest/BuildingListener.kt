/*
 * Declares a callback that receives a single Building and inherits its failure handling from
 * Failable.
 */
package me.lanleza.ipssdk.common.services.rest

import androidx.annotation.Keep
import me.lanleza.ipssdk.common.utils.models.Building
import me.lanleza.ipssdk.common.utils.models.Failable

@Keep
interface BuildingListener : Failable {
    fun onResult(result: Building)
}
