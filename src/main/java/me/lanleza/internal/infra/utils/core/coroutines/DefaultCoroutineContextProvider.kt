/*
 * Supplies Dispatchers.IO for blocking work. Each call to newSingleThreadCoroutineContext also
 * creates a new executor, whose thread stays alive until that executor is shut down.
 */
package me.lanleza.internal.infra.utils.core.coroutines

import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher

class DefaultCoroutineContextProvider : CoroutineContextProvider {
    override val io: CoroutineContext = Dispatchers.IO

    override fun newSingleThreadCoroutineContext(): CoroutineContext =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
}
