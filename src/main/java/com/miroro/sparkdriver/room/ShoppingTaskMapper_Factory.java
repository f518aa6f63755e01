package com.miroro.sparkdriver.room;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ShoppingTaskMapper from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ShoppingTaskMapper_Factory implements Factory<ShoppingTaskMapper> {

  public ShoppingTaskMapper_Factory() {
  }

  @Override
  public ShoppingTaskMapper get() {
    return newInstance();
  }

  public static ShoppingTaskMapper_Factory create() {
    return new ShoppingTaskMapper_Factory();
  }

  public static ShoppingTaskMapper newInstance() {
    return new ShoppingTaskMapper();
  }
}
