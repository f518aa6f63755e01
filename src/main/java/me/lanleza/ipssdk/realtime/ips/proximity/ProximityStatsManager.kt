/*
 * Declares the proximity stats manager as a metadata provider, with an implementation that adds no
 * members.
 */
package me.lanleza.ipssdk.realtime.ips.proximity

import me.lanleza.internal.services.dataModel.proximity.ProximityMetadataProvider

/** Counts the proximity module's events. */
internal interface ProximityStatsManager : ProximityMetadataProvider

internal class ProximityStatsManagerImpl : ProximityStatsManager
