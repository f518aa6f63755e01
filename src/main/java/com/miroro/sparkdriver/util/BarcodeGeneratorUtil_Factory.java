/*
 * Dagger factory that builds a BarcodeGeneratorUtil from a MultiFormatWriter and a BarcodeEncoder.
 */
package com.miroro.sparkdriver.util;

import com.google.zxing.MultiFormatWriter;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BarcodeGeneratorUtil_Factory implements Factory<BarcodeGeneratorUtil> {
    private final Provider<BarcodeEncoder> barcodeEncoderProvider;
    private final Provider<MultiFormatWriter> multiFormatWriterProvider;

    /**
     * The writer provider comes first and the encoder second, the same order newInstance passes
     * them to the BarcodeGeneratorUtil constructor.
     */
    public BarcodeGeneratorUtil_Factory(Provider<MultiFormatWriter> provider, Provider<BarcodeEncoder> provider2) {
        this.multiFormatWriterProvider = provider;
        this.barcodeEncoderProvider = provider2;
    }

    public static BarcodeGeneratorUtil_Factory create(Provider<MultiFormatWriter> provider, Provider<BarcodeEncoder> provider2) {
        return new BarcodeGeneratorUtil_Factory(provider, provider2);
    }

    public static BarcodeGeneratorUtil newInstance(MultiFormatWriter multiFormatWriter, BarcodeEncoder barcodeEncoder) {
        return new BarcodeGeneratorUtil(multiFormatWriter, barcodeEncoder);
    }

    /**
     * Resolves both providers on each call and returns a new object every time; any sharing comes
     * from the scope of the component that holds this factory.
     */
    @Override // javax.inject.Provider
    public BarcodeGeneratorUtil get() {
        return newInstance(this.multiFormatWriterProvider.get(), this.barcodeEncoderProvider.get());
    }
}
