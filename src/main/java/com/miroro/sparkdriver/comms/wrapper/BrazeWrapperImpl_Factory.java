package com.miroro.sparkdriver.comms.wrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes BrazeWrapperImpl from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BrazeWrapperImpl_Factory implements Factory<BrazeWrapperImpl> {
  private final Provider contextProvider;

  public BrazeWrapperImpl_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BrazeWrapperImpl get() {
    return newInstance((android.content.Context) contextProvider.get());
  }

  public static BrazeWrapperImpl_Factory create(Provider contextProvider) {
    return new BrazeWrapperImpl_Factory(contextProvider);
  }

  public static BrazeWrapperImpl newInstance(android.content.Context context) {
    return new BrazeWrapperImpl(context);
  }
}
