/*
 * Inline class over a String, keeping tags typed apart from plain strings.
 */
package me.lanleza.internal.infra.scheduler

import androidx.annotation.Keep

@Keep
@JvmInline
value class WorkTag(val value: String)
