/*
 * Creates SparkLinkManager from a single Context: each get() reads the Context provider once and
 * passes it through newInstance to the constructor, giving a new manager per call.
 */
package com.miroro.sparkdriver.common.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SparkLinkManager_Factory implements Factory<SparkLinkManager> {
  private final Provider<Context> contextProvider;

  public SparkLinkManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SparkLinkManager get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Returns a fresh factory around the given provider each time.
   */
  public static SparkLinkManager_Factory create(Provider<Context> contextProvider) {
    return new SparkLinkManager_Factory(contextProvider);
  }

  public static SparkLinkManager newInstance(Context context) {
    return new SparkLinkManager(context);
  }
}
