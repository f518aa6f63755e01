package me.lanleza.positioningengine.ondevice.util.locationReporter

/** Sends an engine's positions for a user, while enabled. */
internal interface LocationReporter {
    var userId: String
    var enabled: Boolean
}
