/*
 * Turns a wake-up into an upload: executeFromBundle reads a class name from the extras, builds
 * that subclass reflectively and calls execute, which runs init and hands the scheduler's trigger
 * to onUploadTrigger only when one exists.
 */
package me.lanleza.internal.services.uploadingManager.scheduling

import android.content.Context
import android.os.BaseBundle
import androidx.annotation.Keep
import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.ofs.ErrorLogger

@Keep
internal abstract class DataUploadScheduledWork {
    companion object {
        private const val TAG = "DataUploadScheduledWork"

        suspend fun executeFromBundle(context: Context, extras: BaseBundle?, reason: DataUploadScheduler.WakeUpReason) {
            // A null bundle or missing key logs an error and ends the run with no work done.
            val className = extras?.getString("class_name_key") ?: run {
                ErrorLogger.logError("failed to find any class name in 'class_name_key'")
                return
            }
            // The concrete work class is named in the job extras and created through its first constructor
            val dataUploadScheduledWork = try {
                // Passing false loads the class without initializing it; an absent class, a
                // non-subclass, or a first constructor needing arguments all end in the catch.
                Class.forName(className, false, context.applicationContext.classLoader)
                    .constructors.first()
                    .newInstance() as DataUploadScheduledWork
            } catch (e: Exception) {
                ErrorLogger.logError("failed to instantiate $className for scheduled uploading")
                return
            }
            dataUploadScheduledWork.execute(context.applicationContext, reason)
        }
    }

    abstract fun init(context: Context)
    abstract suspend fun onUploadTrigger(trigger: DataUploadScheduler.UploadTrigger)

    suspend fun execute(context: Context, reason: DataUploadScheduler.WakeUpReason) {
        // init runs before the trigger lookup, so it happens even when no upload follows.
        init(context.applicationContext)
        val scheduler = di.get<DataUploadScheduler>()
        val trigger = scheduler.getUploadTrigger(reason) ?: run {
            di.get<Logger>().d(TAG, "execute: shouldn't upload")
            return
        }
        onUploadTrigger(trigger)
    }
}
