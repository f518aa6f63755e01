package com.miroro.compassSDK.dispatchers

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers the SDK's map and view model work runs on.
 */
internal object WalmartDispatchers : InternalDispatcherSource {
    val IO: CoroutineDispatcher get() = io()
    val Default: CoroutineDispatcher get() = default()
    val Main: CoroutineDispatcher get() = main()
}
