package me.lanleza.internal.services.elog

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable

/** Measurements (durations, sizes) kept in the METRIC event log. */
@Keep
interface Metric : DiProvidable {
    fun i(tag: String, name: String, value: Number)
}
