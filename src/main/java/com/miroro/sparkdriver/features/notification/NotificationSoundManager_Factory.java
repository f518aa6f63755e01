/*
 * Provides NotificationSoundManager instances by asking the AudioManager provider for a value on
 * each get and passing it to newInstance, which calls the constructor. create and the public
 * constructor are interchangeable ways to build this factory, and neither touches the provider.
 */
package com.miroro.sparkdriver.features.notification;

import android.media.AudioManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSoundManager_Factory implements Factory<NotificationSoundManager> {
  private final Provider<AudioManager> audioManagerProvider;

  public NotificationSoundManager_Factory(Provider<AudioManager> audioManagerProvider) {
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public NotificationSoundManager get() {
    return newInstance(audioManagerProvider.get());
  }

  public static NotificationSoundManager_Factory create(Provider<AudioManager> audioManagerProvider) {
    return new NotificationSoundManager_Factory(audioManagerProvider);
  }

  public static NotificationSoundManager newInstance(AudioManager audioManager) {
    return new NotificationSoundManager(audioManager);
  }
}
