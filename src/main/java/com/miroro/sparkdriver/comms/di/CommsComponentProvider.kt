package com.miroro.sparkdriver.comms.di

/**
 * Implemented by the Application, which hands out the comms component.
 */
interface CommsComponentProvider {
    fun provideCommsComponent(): CommsComponent
}
