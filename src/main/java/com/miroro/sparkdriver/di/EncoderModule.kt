/*
 * Supplies the Encoder from EncoderProvider.init(), which runs again on each injection because the
 * binding is unscoped.
 */
package com.miroro.sparkdriver.di

import com.miroro.spark.encodeutil.Encoder
import com.miroro.spark.encodeutil.EncoderProvider
import dagger.Module
import dagger.Provides

@Module
class EncoderModule {
    @Provides
    fun provideEncoder() : Encoder = EncoderProvider.init()
}
