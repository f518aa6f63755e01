/*
 * Builds ChatHubPresenter instances. get() resolves the interactor, feature flag provider and
 * mapper for the constructor via newInstance, then sets the schedulers and logger the presenter
 * inherits through the base presenter's injector. create only stores the five providers, and each
 * get() calls every provider once.
 */
package com.miroro.sparkdriver.features.chat.hub;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.features.chat.hub.mapper.ChatHubMapper;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatHubPresenter_Factory implements Factory<ChatHubPresenter> {
  /**
   * The first three providers match newInstance's parameters in order, and the last two feed the
   * inherited fields.
   */
  private final Provider<ChatHubInteractor> interactorProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  private final Provider<ChatHubMapper> mapperProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public ChatHubPresenter_Factory(Provider<ChatHubInteractor> interactorProvider,
      Provider<FeatureFlagProvider> featureFlagProvider, Provider<ChatHubMapper> mapperProvider,
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.mapperProvider = mapperProvider;
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ChatHubPresenter get() {
    // Arguments are resolved left to right, so a failing provider stops the build before any
    // presenter is created.
    ChatHubPresenter instance = newInstance(interactorProvider.get(), featureFlagProvider.get(), mapperProvider.get());
    // Set after construction, so these fields are unset while the constructor runs. The logger
    // assigned here is what ChatHubPresenter's error handlers in loadChats and onChatClicked write
    // to.
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  public static ChatHubPresenter_Factory create(Provider<ChatHubInteractor> interactorProvider,
      Provider<FeatureFlagProvider> featureFlagProvider, Provider<ChatHubMapper> mapperProvider,
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    return new ChatHubPresenter_Factory(interactorProvider, featureFlagProvider, mapperProvider, schedulersProvider, loggerProvider);
  }

  /**
   * Constructor arguments only. A presenter made this way needs schedulers and logger injected
   * before loadChats or onChatClicked runs.
   */
  public static ChatHubPresenter newInstance(ChatHubInteractor interactor,
      FeatureFlagProvider featureFlagProvider, ChatHubMapper mapper) {
    return new ChatHubPresenter(interactor, featureFlagProvider, mapper);
  }
}
