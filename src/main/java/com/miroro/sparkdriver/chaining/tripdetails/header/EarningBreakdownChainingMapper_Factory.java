/*
 * Supplies EarningBreakdownChainingMapper instances for Dagger. The mapper takes no dependencies,
 * so one shared factory object serves every request, and each get() call builds a fresh mapper.
 */
package com.miroro.sparkdriver.chaining.tripdetails.header;

import dagger.internal.Factory;

public final class EarningBreakdownChainingMapper_Factory implements Factory<EarningBreakdownChainingMapper> {
  @Override
  public EarningBreakdownChainingMapper get() {
    return newInstance();
  }

  public static EarningBreakdownChainingMapper_Factory create() {
    return EarningBreakdownChainingMapper_Factory.InstanceHolder.getInstance();
  }

  public static EarningBreakdownChainingMapper newInstance() {
    return new EarningBreakdownChainingMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized, which the JVM does once, so every create()
     * call hands back this same factory object.
     */
    private static final EarningBreakdownChainingMapper_Factory INSTANCE = new EarningBreakdownChainingMapper_Factory();

    private InstanceHolder() {}

    public static EarningBreakdownChainingMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
