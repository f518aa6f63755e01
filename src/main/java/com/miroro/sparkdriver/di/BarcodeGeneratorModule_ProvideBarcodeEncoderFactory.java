/*
 * Supplies a BarcodeEncoder from the ZXing Android embedded library by calling
 * BarcodeGeneratorModule.provideBarcodeEncoder. get() forwards the stored module to the static
 * helper, which checks for null.
 */
package com.miroro.sparkdriver.di;

import com.journeyapps.barcodescanner.BarcodeEncoder;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class BarcodeGeneratorModule_ProvideBarcodeEncoderFactory implements Factory<BarcodeEncoder> {
  private final BarcodeGeneratorModule module;

  public BarcodeGeneratorModule_ProvideBarcodeEncoderFactory(BarcodeGeneratorModule module) {
    this.module = module;
  }

  @Override
  public BarcodeEncoder get() {
    return provideBarcodeEncoder(module);
  }

  public static BarcodeGeneratorModule_ProvideBarcodeEncoderFactory create(
          BarcodeGeneratorModule module) {
    return new BarcodeGeneratorModule_ProvideBarcodeEncoderFactory(module);
  }

  public static BarcodeEncoder provideBarcodeEncoder(BarcodeGeneratorModule instance) {
    BarcodeEncoder encoder = instance.provideBarcodeEncoder();
    // A null encoder from the module raises NullPointerException here instead of failing at first
    // use.
    Preconditions.checkNotNullFromProvides(encoder);
    return encoder;
  }
}
