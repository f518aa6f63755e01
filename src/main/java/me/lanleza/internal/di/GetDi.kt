/*
 * Returns the internal services' container, read through the di property on each call.
 */
package me.lanleza.internal.di

import me.lanleza.internal.infra.di.DependencyInjection

internal fun getDi(): DependencyInjection = di
