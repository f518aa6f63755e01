package me.lanleza.ipssdk.realtime.ips.automatic

import androidx.annotation.IntDef

/** The engine's state: 0 idle, 1 calibrating, 2 positioning. */
@IntDef(0, 1, 2)
@Retention(AnnotationRetention.SOURCE)
internal annotation class PositioningEngineState
