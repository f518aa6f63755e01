/*
 * Implements RealtimeBuildData without adding members; the interface supplies its behavior.
 */
package me.lanleza.ipssdk.realtime

import me.lanleza.ipssdk.realtime.utils.RealtimeBuildData

internal class RealtimeBuildDataImpl : RealtimeBuildData
