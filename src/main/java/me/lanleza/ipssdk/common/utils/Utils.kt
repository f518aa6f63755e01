package me.lanleza.ipssdk.common.utils

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable

/** Geometry helpers of the SDK core; the code that compiles asks for none yet. */
@Keep
internal interface Utils : DiProvidable

internal class UtilsImpl : Utils
