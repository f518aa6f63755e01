/*
 * Returns the selfie-package SaveAllChatMessagesTransaction created by Retrofit when switchId is
 * 0, and otherwise the DeviceIdStore from the injected provider. The caller passes switchId
 * directly, so it must pair 0 with an ApiConfig and any other value with a SharedModule, or the
 * cast in get() fails.
 */
package com.jalrador.sdk2.inquiry.internal.network;

import com.jalrador.sdk2.inquiry.selfie.network.SaveAllChatMessagesTransaction;
import com.jalrador.sdk2.inquiry.shared.SharedModule;
import com.jalrador.sdk2.inquiry.shared.device.DeviceIdStore;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceProvider implements dagger.internal.e {
    public final int switchId;
    public final Object arg;
    public final Provider provider;

    public ServiceProvider(Object arg, Provider provider, int switchId) {
        this.switchId = switchId;
        this.arg = arg;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.switchId) {
            case 0:
                Retrofit retrofit = (Retrofit) provider.get();
                ((ApiConfig) this.arg).getClass();
                return (SaveAllChatMessagesTransaction) retrofit.create(SaveAllChatMessagesTransaction.class);
            default:
                DeviceIdStore deviceIdStore = (DeviceIdStore) provider.get();
                ((SharedModule) this.arg).getClass();
                return deviceIdStore;
        }
    }
}
