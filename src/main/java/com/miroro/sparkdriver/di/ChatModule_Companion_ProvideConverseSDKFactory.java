/*
 * Provides a Converse object by calling ChatModule.Companion.provideConverseSDK. That
 * companion-object method needs no module instance, so the factory holds no state and one shared
 * instance serves every create() call.
 */
package com.miroro.sparkdriver.di;

import com.miroro.voice.Converse;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ChatModule_Companion_ProvideConverseSDKFactory implements Factory<Converse> {
  @Override
  public Converse get() {
    return provideConverseSDK();
  }

  public static ChatModule_Companion_ProvideConverseSDKFactory create() {
    return InstanceHolder.instance();
  }

  public static Converse provideConverseSDK() {
    Converse converse = ChatModule.Companion.provideConverseSDK();
    Preconditions.checkNotNullFromProvides(converse);
    return converse;
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first loaded, on the first create(). JVM class initialization
     * makes this happen only once, even under concurrent calls.
     */
    private static final ChatModule_Companion_ProvideConverseSDKFactory INSTANCE = new ChatModule_Companion_ProvideConverseSDKFactory();

    private InstanceHolder() {}

    public static ChatModule_Companion_ProvideConverseSDKFactory instance() {
      return INSTANCE;
    }
  }
}
