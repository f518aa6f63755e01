/*
 * Binds the positioning metadata provider to a class that adds no members.
 */
package me.lanleza.ipssdk.realtime.ips.positioning

import me.lanleza.internal.services.dataModel.positioning.PositioningMetadataProvider

internal class PositioningMetadataProviderImpl : PositioningMetadataProvider
