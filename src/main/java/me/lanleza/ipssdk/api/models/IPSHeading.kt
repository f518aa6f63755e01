package me.lanleza.ipssdk.api.models

import androidx.annotation.Keep

/** A direction in degrees. */
@Keep
data class IPSHeading(val angle: Double)
