/*
 * Dagger module that builds BrazeManager, opens the private SharedPreferences file named by
 * COMMS_REPOSITORY, and binds the comms interfaces to their implementations.
 */
package com.miroro.sparkdriver.comms.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.miroro.sparkdriver.comms.BrazeManager
import com.miroro.sparkdriver.comms.repository.CommsRepository.Companion.COMMS_REPOSITORY
import com.miroro.sparkdriver.comms.utils.log.LogMessagesUtilV2
import com.miroro.sparkdriver.comms.utils.log.LoggerContract
import com.miroro.sparkdriver.comms.wrapper.BrazeWrapper
import com.miroro.sparkdriver.comms.wrapper.BrazeWrapperImpl

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module(includes = [CommsModule.Declarations::class])
class CommsModule {

    /**
     * No scope annotation, so each injection builds a new BrazeManager; registering and
     * unregistering lifecycle callbacks must happen on the same instance.
     */
    @Provides
    fun provideBrazeManager(
        application: Application,
        logger: LoggerContract,
        brazeWrapper: BrazeWrapper
    ): BrazeManager {
        return BrazeManager(application, logger, brazeWrapper)
    }

    @Provides
    fun provideSharedPreference(context: Context): SharedPreferences {
        return context.getSharedPreferences(COMMS_REPOSITORY, Context.MODE_PRIVATE)
    }

    @Module
    interface Declarations {
        /**
         * Lets Dagger supply BrazeWrapperImpl and LogMessagesUtilV2 wherever the interfaces are
         * requested.
         */
        @Binds
        fun bindBrazeWrapper(impl: BrazeWrapperImpl): BrazeWrapper

        @Binds
        fun bindLogger(impl: LogMessagesUtilV2): LoggerContract
    }
}
