/*
 * Unit of background work whose suspending doWork reports a Boolean result.
 */
package me.lanleza.internal.infra.scheduler

import androidx.annotation.Keep

@Keep
interface Work {

    suspend fun doWork(): Boolean

}
