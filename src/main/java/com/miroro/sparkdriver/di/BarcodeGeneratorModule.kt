/*
 * Supplies ZXing's BarcodeEncoder and MultiFormatWriter; since neither binding is scoped, each
 * injection constructs a new instance.
 */
package com.miroro.sparkdriver.di

import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import dagger.Module
import dagger.Provides

@Module
class BarcodeGeneratorModule {

    @Provides
    fun provideBarcodeEncoder(): BarcodeEncoder = BarcodeEncoder()

    @Provides
    fun provideMultiFormatWriter(): MultiFormatWriter = MultiFormatWriter()
}
