package me.lanleza.ipssdk.realtime.utils

import me.lanleza.internal.infra.utils.core.DiProvidable

/** The realtime module's build details. */
internal interface RealtimeBuildData : DiProvidable
