package me.lanleza.ipssdk.realtime.ips.proximity.local

/** Where a proximity event comes from: the device's own position, or the server. */
internal enum class ProximityEventOrigin { LOCAL, REMOTE }
