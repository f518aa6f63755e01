/*
 * Exposes the comms manager and comms logger from CommsModule's bindings. The parent graph creates
 * instances through the nested Factory's create().
 */
package com.miroro.sparkdriver.comms.di

import com.miroro.sparkdriver.comms.CommsManager
import com.miroro.sparkdriver.comms.utils.log.LoggerContract
import dagger.Subcomponent

/**
 * The comms module's graph, created from the application component.
 */
@Subcomponent(modules = [CommsModule::class])
interface CommsComponent {

    fun getCommsManager(): CommsManager

    fun getLogger(): LoggerContract

    @Subcomponent.Factory
    interface Factory {
        fun create(): CommsComponent
    }
}
