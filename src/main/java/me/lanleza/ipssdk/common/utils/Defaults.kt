package me.lanleza.ipssdk.common.utils

/** The value, or [fallback] when it is null. */
fun <T : Any> T?.default(fallback: T): T = this ?: fallback
