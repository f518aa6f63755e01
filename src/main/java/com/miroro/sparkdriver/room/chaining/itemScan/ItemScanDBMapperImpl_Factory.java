package com.miroro.sparkdriver.room.chaining.itemScan;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ItemScanDBMapperImpl from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ItemScanDBMapperImpl_Factory implements Factory<ItemScanDBMapperImpl> {

  public ItemScanDBMapperImpl_Factory() {
  }

  @Override
  public ItemScanDBMapperImpl get() {
    return newInstance();
  }

  public static ItemScanDBMapperImpl_Factory create() {
    return new ItemScanDBMapperImpl_Factory();
  }

  public static ItemScanDBMapperImpl newInstance() {
    return new ItemScanDBMapperImpl();
  }
}
