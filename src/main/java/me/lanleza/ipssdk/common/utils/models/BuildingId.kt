/*
 * Wraps a String in a value class, typed apart from FloorId; @Keep blocks shrinking.
 */
package me.lanleza.ipssdk.common.utils.models

import androidx.annotation.Keep
import kotlin.jvm.JvmInline

@Keep
@JvmInline
value class BuildingId(val value: String)
