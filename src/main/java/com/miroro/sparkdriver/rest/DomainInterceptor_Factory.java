package com.miroro.sparkdriver.rest;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes DomainInterceptor from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DomainInterceptor_Factory implements Factory<DomainInterceptor> {

  public DomainInterceptor_Factory() {
  }

  @Override
  public DomainInterceptor get() {
    return newInstance();
  }

  public static DomainInterceptor_Factory create() {
    return new DomainInterceptor_Factory();
  }

  public static DomainInterceptor newInstance() {
    return new DomainInterceptor();
  }
}
