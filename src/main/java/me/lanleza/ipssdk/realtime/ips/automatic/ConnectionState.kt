package me.lanleza.ipssdk.realtime.ips.automatic

import androidx.annotation.IntDef

/** 0 offline, 1 online. */
@IntDef(0, 1)
@Retention(AnnotationRetention.SOURCE)
internal annotation class ConnectionState
