/*
 * Builds PinRepository objects for Dagger by asking a RemotePinData provider for a value on each
 * get() and passing it to the constructor.
 */
package com.miroro.sparkdriver.chaining.repository.pin;

import com.miroro.sparkdriver.chaining.repository.pin.remote.RemotePinData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinRepository_Factory implements Factory<PinRepository> {
  private final Provider<RemotePinData> remotePinDataProvider;

  public PinRepository_Factory(Provider<RemotePinData> remotePinDataProvider) {
    this.remotePinDataProvider = remotePinDataProvider;
  }

  @Override
  public PinRepository get() {
    // The provider is read again on every call, so each get() builds a new PinRepository.
    return newInstance(remotePinDataProvider.get());
  }

  public static PinRepository_Factory create(Provider<RemotePinData> remotePinDataProvider) {
    return new PinRepository_Factory(remotePinDataProvider);
  }

  public static PinRepository newInstance(RemotePinData remotePinData) {
    return new PinRepository(remotePinData);
  }
}
