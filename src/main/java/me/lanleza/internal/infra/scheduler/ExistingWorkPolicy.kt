/*
 * Three values for how existing work is handled, carried by ScheduleOptions.
 */
package me.lanleza.internal.infra.scheduler

import androidx.annotation.Keep

@Keep
internal enum class ExistingWorkPolicy {
    KEEP_EXISTING_AND_DO_NOTHING,
    REPLACE,
    APPEND
}
