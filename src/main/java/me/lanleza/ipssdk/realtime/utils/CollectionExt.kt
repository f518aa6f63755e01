package me.lanleza.ipssdk.realtime.utils

/** A snapshot of the collection, safe to walk while the collection changes. */
internal fun <T> Collection<T>.copyOf(): List<T> = toList()
