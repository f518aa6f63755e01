package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.ipssdk.base.di.di

/** The proximity module. */
internal object Proximity {
    /** The proximity module's work runs here; a failed job doesn't cancel the others. */
    val coroutineScope: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + di.get(CoroutineContextProvider::class).io)
    }
}
