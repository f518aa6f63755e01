package me.lanleza.ipssdk.realtime.ips.proximity.local

/** Makes the resolvers that place the device among the proximity regions. */
internal class LocalProximityLocationResolverFactory
