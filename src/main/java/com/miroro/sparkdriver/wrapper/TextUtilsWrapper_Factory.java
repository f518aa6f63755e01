package com.miroro.sparkdriver.wrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes TextUtilsWrapper from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TextUtilsWrapper_Factory implements Factory<TextUtilsWrapper> {

  public TextUtilsWrapper_Factory() {
  }

  @Override
  public TextUtilsWrapper get() {
    return newInstance();
  }

  public static TextUtilsWrapper_Factory create() {
    return new TextUtilsWrapper_Factory();
  }

  public static TextUtilsWrapper newInstance() {
    return new TextUtilsWrapper();
  }
}
