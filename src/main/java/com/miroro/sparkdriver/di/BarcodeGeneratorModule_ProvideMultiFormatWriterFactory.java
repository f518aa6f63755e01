/*
 * Provides ZXing's MultiFormatWriter through BarcodeGeneratorModule.provideMultiFormatWriter.
 * create() wraps the module, and each get() calls the static helper, which invokes the module and
 * rejects a null writer.
 */
package com.miroro.sparkdriver.di;

import com.google.zxing.MultiFormatWriter;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class BarcodeGeneratorModule_ProvideMultiFormatWriterFactory implements Factory<MultiFormatWriter> {
  private final BarcodeGeneratorModule module;

  public BarcodeGeneratorModule_ProvideMultiFormatWriterFactory(BarcodeGeneratorModule module) {
    this.module = module;
  }

  @Override
  public MultiFormatWriter get() {
    return provideMultiFormatWriter(module);
  }

  public static BarcodeGeneratorModule_ProvideMultiFormatWriterFactory create(
          BarcodeGeneratorModule module) {
    return new BarcodeGeneratorModule_ProvideMultiFormatWriterFactory(module);
  }

  /**
   * Static, so the module method can be reached without a factory; get() shares it, so both paths
   * apply the same null check.
   */
  public static MultiFormatWriter provideMultiFormatWriter(BarcodeGeneratorModule instance) {
    MultiFormatWriter writer = instance.provideMultiFormatWriter();
    Preconditions.checkNotNullFromProvides(writer);
    return writer;
  }
}
