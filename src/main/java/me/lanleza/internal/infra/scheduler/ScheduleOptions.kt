/*
 * Options passed to Scheduler.schedule; by default metered networks are disallowed, a charger is
 * required, and REPLACE applies.
 */
package me.lanleza.internal.infra.scheduler

import androidx.annotation.Keep

@Keep
internal data class ScheduleOptions(
    val allowMeteredNetworks: Boolean = false,
    val requireCharger: Boolean = true,
    val existingWorkPolicy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE
)
