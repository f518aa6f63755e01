/*
 * Supplies the Encoder from EncoderModule.provideEncoder. get() hands the stored module to the
 * static helper, which calls it and throws NullPointerException if the result is null.
 */
package com.miroro.sparkdriver.di;

import com.miroro.spark.encodeutil.Encoder;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class EncoderModule_ProvideEncoderFactory implements Factory<Encoder> {
  private final EncoderModule module;

  public EncoderModule_ProvideEncoderFactory(EncoderModule module) {
    this.module = module;
  }

  @Override
  public Encoder get() {
    return provideEncoder(module);
  }

  /**
   * Each factory built here wraps the given module and stores nothing else.
   */
  public static EncoderModule_ProvideEncoderFactory create(EncoderModule module) {
    return new EncoderModule_ProvideEncoderFactory(module);
  }

  public static Encoder provideEncoder(EncoderModule instance) {
    Encoder encoder = instance.provideEncoder();
    Preconditions.checkNotNullFromProvides(encoder);
    return encoder;
  }
}
