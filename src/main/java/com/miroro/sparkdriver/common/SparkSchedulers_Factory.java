package com.miroro.sparkdriver.common;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes SparkSchedulers from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SparkSchedulers_Factory implements Factory<SparkSchedulers> {

  public SparkSchedulers_Factory() {
  }

  @Override
  public SparkSchedulers get() {
    return newInstance();
  }

  public static SparkSchedulers_Factory create() {
    return new SparkSchedulers_Factory();
  }

  public static SparkSchedulers newInstance() {
    return new SparkSchedulers();
  }
}
