/*
 * Builds a ChatSDK from an Application and a Converse, both pulled from providers, by calling
 * ChatModule.Companion.providesChatSdk. No module instance is needed because the call goes to the
 * companion object. get() resolves the two dependencies, then the static helper invokes the
 * companion and rejects a null result.
 */
package com.miroro.sparkdriver.di;

import android.app.Application;

import com.miroro.sparkdriver.features.chat.ChatSDK;
import com.miroro.voice.Converse;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatModule_Companion_ProvidesChatSdkFactory implements Factory<ChatSDK> {
  private final Provider<Application> applicationProvider;

  private final Provider<Converse> converseProvider;

  public ChatModule_Companion_ProvidesChatSdkFactory(Provider<Application> applicationProvider,
      Provider<Converse> converseProvider) {
    this.applicationProvider = applicationProvider;
    this.converseProvider = converseProvider;
  }

  @Override
  public ChatSDK get() {
    // Application is resolved before Converse because Java evaluates arguments left to right; both
    // are fetched afresh on each call.
    return providesChatSdk(applicationProvider.get(), converseProvider.get());
  }

  public static ChatModule_Companion_ProvidesChatSdkFactory create(
      Provider<Application> applicationProvider, Provider<Converse> converseProvider) {
    return new ChatModule_Companion_ProvidesChatSdkFactory(applicationProvider, converseProvider);
  }

  public static ChatSDK providesChatSdk(Application application, Converse converse) {
    // A null ChatSDK throws NullPointerException here rather than being handed to the class being
    // injected.
    ChatSDK sdk = ChatModule.Companion.providesChatSdk(application, converse);
    Preconditions.checkNotNullFromProvides(sdk);
    return sdk;
  }
}
