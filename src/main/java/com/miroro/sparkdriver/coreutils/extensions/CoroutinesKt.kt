/*
 * Launches a coroutine whose uncaught exceptions are passed to a callback.
 */
package com.miroro.sparkdriver.coreutils.extensions

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.launchCatching(
    block: suspend CoroutineScope.() -> Unit,
    exceptionHandler: (Throwable) -> Unit
) {
    // The handler takes effect only when this is a root coroutine, because a child hands its
    // failure to its parent.
    val handler = CoroutineExceptionHandler { _, throwable ->
        exceptionHandler(throwable)
    }
    launch(handler, block = block)
}
