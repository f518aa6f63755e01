package me.lanleza.ipssdk.base.di

import me.lanleza.internal.infra.di.DependencyInjection

/** The SDK's global container, filled by the module initializers added at start-up. */
val di = DependencyInjection()

private val moduleInitializers = LinkedHashSet<DiModuleInitializer>()

/** Each module (by id) registers its bindings in the global container once. */
fun addDiModuleInitializer(initializer: DiModuleInitializer) {
    synchronized(moduleInitializers) {
        if (moduleInitializers.add(initializer)) initializer.initialize(di)
    }
}
