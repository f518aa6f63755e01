/*
 * Implements AppStateProvider with no members, since that interface declares none.
 */
package me.lanleza.internal.infra.utils.android.appState

internal class AppStateProviderImpl : AppStateProvider
