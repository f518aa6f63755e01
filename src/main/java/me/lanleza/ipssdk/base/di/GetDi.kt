/*
 * Returns the global di container that module initializers fill.
 */
package me.lanleza.ipssdk.base.di

import me.lanleza.internal.infra.di.DependencyInjection

fun getDi(): DependencyInjection = di
