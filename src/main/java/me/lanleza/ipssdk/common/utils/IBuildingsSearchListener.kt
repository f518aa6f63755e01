package me.lanleza.ipssdk.common.utils

import androidx.annotation.Keep
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.common.utils.models.BuildingsSearchResultV4

/** Answer of a building search: the matching buildings once, or an error. */
@Keep
interface IBuildingsSearchListener {
    fun onBuildingsSearchReceived(result: List<BuildingsSearchResultV4>)
    fun onError(error: IPSError)
}
