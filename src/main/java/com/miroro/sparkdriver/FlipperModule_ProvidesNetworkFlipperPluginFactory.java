/*
 * Gives Dagger the plugin object from FlipperModule; each get() calls the module again, and the
 * module shown makes a new plain Object every time.
 */
package com.miroro.sparkdriver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlipperModule_ProvidesNetworkFlipperPluginFactory implements Factory<Object> {
  private final FlipperModule module;

  public FlipperModule_ProvidesNetworkFlipperPluginFactory(FlipperModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return providesNetworkFlipperPlugin(module);
  }

  public static FlipperModule_ProvidesNetworkFlipperPluginFactory create(FlipperModule module) {
    return new FlipperModule_ProvidesNetworkFlipperPluginFactory(module);
  }

  public static Object providesNetworkFlipperPlugin(FlipperModule instance) {
    // Throws instead of returning null, so no null plugin reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkFlipperPlugin());
  }
}
