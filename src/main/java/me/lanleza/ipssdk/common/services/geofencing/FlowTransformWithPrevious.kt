package me.lanleza.ipssdk.common.services.geofencing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Each value is transformed together with the previous result; the first value stands as its own previous one. */
internal fun <T : R, R> Flow<T>.transformWithPrevious(transform: suspend (previous: R, current: T) -> R): Flow<R> = flow {
    var previous: R? = null
    var first = true
    collect { value ->
        @Suppress("UNCHECKED_CAST")
        val result = transform(if (first) value else previous as R, value)
        first = false
        previous = result
        emit(result)
    }
}
