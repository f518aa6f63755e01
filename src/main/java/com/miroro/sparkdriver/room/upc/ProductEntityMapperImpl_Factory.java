package com.miroro.sparkdriver.room.upc;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ProductEntityMapperImpl from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProductEntityMapperImpl_Factory implements Factory<ProductEntityMapperImpl> {

  public ProductEntityMapperImpl_Factory() {
  }

  @Override
  public ProductEntityMapperImpl get() {
    return newInstance();
  }

  public static ProductEntityMapperImpl_Factory create() {
    return new ProductEntityMapperImpl_Factory();
  }

  public static ProductEntityMapperImpl newInstance() {
    return new ProductEntityMapperImpl();
  }
}
