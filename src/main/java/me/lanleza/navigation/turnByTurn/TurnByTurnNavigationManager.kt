/*
 * Declares turn-by-turn navigation as a DI-provided interface, with an implementation that adds no
 * members.
 */
package me.lanleza.navigation.turnByTurn

import me.lanleza.internal.infra.utils.core.DiProvidable

/** Turn-by-turn directions along a route. */
internal interface TurnByTurnNavigationManager : DiProvidable

internal class TurnByTurnNavigationManagerImpl : TurnByTurnNavigationManager
