/*
 * Value class wrapping a String, unboxed where possible; lacks BuildingId's @Keep.
 */
package me.lanleza.ipssdk.common.utils.models

import kotlin.jvm.JvmInline

@JvmInline
value class FloorId(val value: String)
