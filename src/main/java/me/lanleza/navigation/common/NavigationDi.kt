package me.lanleza.navigation.common

import me.lanleza.internal.infra.di.DependencyInjection

/** On-device navigation's own bindings (route graph, routing) have no source in this build; it registers none. */
internal fun initializeNavigationDi(di: DependencyInjection) = Unit
