package com.miroro.sparkdriver.modules;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ShopperRouter from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ShopperRouter_Factory implements Factory<ShopperRouter> {
  private final Provider contextProvider;

  public ShopperRouter_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShopperRouter get() {
    return newInstance((android.content.Context) contextProvider.get());
  }

  public static ShopperRouter_Factory create(Provider contextProvider) {
    return new ShopperRouter_Factory(contextProvider);
  }

  public static ShopperRouter newInstance(android.content.Context context) {
    return new ShopperRouter(context);
  }
}
