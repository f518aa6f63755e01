package com.miroro.sparkdriver

import dagger.Module
import dagger.Provides
import okhttp3.Interceptor

/**
 * The network debugging hook of the release build: no debugger plugin, and an interceptor that
 * passes every request on unchanged.
 */
@Module
class FlipperModule {

    @Provides
    fun providesNetworkFlipperPlugin(): Any = Any()

    @Provides
    fun provideNetworkFlipperInterceptor(networkFlipperPlugin: Any): Interceptor =
        Interceptor { chain -> chain.proceed(chain.request()) }
}
