package me.lanleza.positioningengine.common

import me.lanleza.internal.infra.di.DependencyInjection

/** The engine's container: the SDK's one global container. */
internal val di: DependencyInjection get() = me.lanleza.ipssdk.base.di.di

/** The engine's own bindings (ML models, calibration data) have no source in this build; the engine stand-in needs none. */
internal fun initializePositioningEngineDi(di: DependencyInjection) = Unit
