/*
 * Declares a callback that receives the list of building search results and inherits its failure
 * handling from Failable.
 */
package me.lanleza.ipssdk.common.services.rest

import androidx.annotation.Keep
import me.lanleza.ipssdk.common.utils.models.BuildingsSearchResultV4
import me.lanleza.ipssdk.common.utils.models.Failable

@Keep
interface AllBuildingsListener : Failable {
    fun onResult(result: List<BuildingsSearchResultV4>)
}
