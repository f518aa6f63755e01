/*
 * Base class for modules that register into a dependency-injection container. It records whether
 * initialize has run, and modules with the same id count as equal.
 */
package me.lanleza.ipssdk.base.di

import me.lanleza.internal.infra.di.DependencyInjection

abstract class DiModuleInitializer(private val moduleId: String) {

    val id
        get() = moduleId

    private var initialized = false
    val isInitialized
        get() = initialized

    /**
     * Overrides must call super, or isInitialized stays false.
     */
    open fun initialize(di: DependencyInjection) {
        initialized = true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiModuleInitializer) return false

        if (moduleId != other.moduleId) return false

        return true
    }

    override fun hashCode(): Int {
        return moduleId.hashCode()
    }
}
