/*
 * Two provisions picked by a switchId the caller supplies. With 0, get() creates the
 * webrtc-package SaveAllChatMessagesTransaction through a Retrofit rebuilt around
 * ApiConfig.baseUrl. Any other value builds SystemUiParams from the injected Window and the
 * SharedModule's two system UI options.
 */
package com.jalrador.sdk2.inquiry.internal.network;

import android.view.Window;

import com.jalrador.sdk2.inquiry.shared.SharedModule;
import com.jalrador.sdk2.inquiry.shared.systemUiController.SystemUiParams;
import com.jalrador.sdk2.inquiry.webrtc.networking.SaveAllChatMessagesTransaction;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WebRtcServiceProvider implements dagger.internal.e {
    public final int switchId;
    public final Object arg;
    public final Provider provider;

    public WebRtcServiceProvider(Object arg, Provider provider, int switchId) {
        this.switchId = switchId;
        this.arg = arg;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.switchId) {
            case 0:
                Retrofit retrofit = (Retrofit) provider.get();
                ApiConfig apiConfig = (ApiConfig) this.arg;
                apiConfig.getClass();
                // Same Retrofit setup, pointed at the configured base URL
                Retrofit.Builder builder = retrofit.newBuilder();
                // Setting the base URL on a copied builder leaves the injected Retrofit unchanged,
                // but build() makes a new Retrofit on every call; baseUrl throws if the string is
                // not a valid HTTP URL.
                builder.baseUrl(apiConfig.baseUrl);
                return (SaveAllChatMessagesTransaction) builder.build().create(SaveAllChatMessagesTransaction.class);
            default:
                Window window = (Window) provider.get();
                SharedModule module = (SharedModule) this.arg;
                return new SystemUiParams(window, module.systemUiOption, module.systemUiSecondOption);
        }
    }
}
