package me.lanleza.internal.services.dataManager.preloading

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome

/** Loads one kind of data ahead of positioning, for the data that [T] names. */
@Keep
internal interface DataPreloader<T> {
    val dataTypeDescription: String

    suspend fun preloadData(dataId: T): Outcome<Unit, LanlezaError>
}
