/*
 * Contract for scheduling a Work class under a WorkTag with ScheduleOptions and cancelling by that
 * same tag, with a settable Logger.
 */
package me.lanleza.internal.infra.scheduler

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.Logger

@Keep
internal interface Scheduler : DiProvidable {

    fun <T : Work> schedule(tag: WorkTag, clazz: Class<T>, params: ScheduleOptions)

    fun cancel(tag: WorkTag)

    var logger: Logger
}
