/*
 * Provides two unrelated objects chosen by constructor. In mode 0, arg is an ApiConfig that is
 * only null-checked, and provider supplies the Retrofit that creates the API. In mode 1 the fields
 * swap roles: provider is the CaptureSessionFactory singleton yielding CameraOptions, and arg is
 * itself a Provider of SelfieDirectionFeed. Both are pulled on every get() and combined into a
 * SelfieViewFactory.
 */
package com.jalrador.sdk2.inquiry.internal.network;

import com.jalrador.sdk2.camera.CameraOptions;
import com.jalrador.sdk2.camera.CaptureSessionFactory;
import com.jalrador.sdk2.camera.SelfieDirectionFeed;
import com.jalrador.sdk2.inquiry.governmentid.network.GovernmentIdApi;
import com.jalrador.sdk2.inquiry.selfie.SelfieViewFactory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GovernmentIdApiFactory implements dagger.internal.e {
    // 0 provides the government id API, any other value the selfie view factory
    public final int switchId;
    public final Object arg;
    public final Provider provider;

    public GovernmentIdApiFactory(ApiConfig apiConfig, Provider provider) {
        this.switchId = 0;
        this.arg = apiConfig;
        this.provider = provider;
    }

    public GovernmentIdApiFactory(Provider selfieDirectionFeedProvider) {
        this.switchId = 1;
        CaptureSessionFactory captureSessionFactory = CaptureSessionFactory.Holder.instance;
        this.provider = captureSessionFactory;
        this.arg = selfieDirectionFeedProvider;
    }

    @Override
    public final Object get() {
        switch (this.switchId) {
            case 0:
                Retrofit retrofit = (Retrofit) this.provider.get();
                ((ApiConfig) this.arg).getClass();
                return (GovernmentIdApi) retrofit.create(GovernmentIdApi.class);
            default:
                // Both inputs are fetched on each call, so each get() returns a new
                // SelfieViewFactory; this method does not check either value for null.
                CameraOptions cameraOptions = (CameraOptions) this.provider.get();
                SelfieDirectionFeed selfieDirectionFeed = (SelfieDirectionFeed) ((Provider) this.arg).get();
                return new SelfieViewFactory(cameraOptions, selfieDirectionFeed);
        }
    }
}
