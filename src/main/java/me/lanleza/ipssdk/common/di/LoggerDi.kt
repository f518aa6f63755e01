package me.lanleza.ipssdk.common.di

import me.lanleza.internal.infra.di.DependencyInjection
import me.lanleza.internal.infra.utils.core.Logger

/**
 * registers an [EmptyLogger] as the [Logger] singleton
 */
internal fun initializeLogger(di: DependencyInjection) {
    // Every later lookup of Logger through this di returns this no-op instance.
    di.registerSingleton(Logger::class) { EmptyLogger() }
}
