package me.lanleza.ipssdk.realtime.ips.engine

/** The realtime module's scheduled upload of engine data (the engine stand-in records none). */
internal class ScheduledWorkImpl
