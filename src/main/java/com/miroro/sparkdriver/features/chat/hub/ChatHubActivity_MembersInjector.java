/*
 * Fills ChatHubActivity's injected fields on an existing activity. The logger and UI analytics
 * manager it inherits are set through BaseActivity's injector, then its own presenter. Each
 * injectMembers call resolves all three providers once.
 */
package com.miroro.sparkdriver.features.chat.hub;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatHubActivity_MembersInjector implements MembersInjector<ChatHubActivity> {
  private final Provider<LoggerContract> loggerProvider;

  private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

  private final Provider<ChatHubPresenter> presenterProvider;

  public ChatHubActivity_MembersInjector(Provider<LoggerContract> loggerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<ChatHubPresenter> presenterProvider) {
    this.loggerProvider = loggerProvider;
    this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatHubActivity> create(Provider<LoggerContract> loggerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<ChatHubPresenter> presenterProvider) {
    return new ChatHubActivity_MembersInjector(loggerProvider, uiAnalyticsManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChatHubActivity instance) {
    // Base-class fields are set first, so the logger and analytics manager are already assigned
    // when the presenter field is written.
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A plain field write, usable alone to set the presenter without touching the base-class fields.
   */
  public static void injectPresenter(ChatHubActivity instance, ChatHubPresenter presenter) {
    instance.presenter = presenter;
  }
}
