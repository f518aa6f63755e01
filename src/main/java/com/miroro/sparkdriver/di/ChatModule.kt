package com.miroro.sparkdriver.di

import android.app.Application
import com.miroro.sparkdriver.features.chat.ChatSDK
import com.miroro.voice.Converse
import dagger.Module
import dagger.Provides

/**
 * Supplies the chat SDK: the Converse singleton, and the app's ChatSDK built on it. Both are in
 * the companion, as ChatModule_Companion_* factories call them there.
 */
@Module
class ChatModule {

    companion object {
        @Provides
        fun provideConverseSDK(): Converse = Converse

        @Provides
        fun providesChatSdk(application: Application, converse: Converse): ChatSDK = ChatSDK(application, converse)
    }
}
