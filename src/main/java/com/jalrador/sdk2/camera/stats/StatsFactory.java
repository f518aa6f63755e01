/*
 * A Dagger factory whose integer id decides what get() builds from its one injected provider. Id 0
 * casts the provided value to a Context and builds a camera stats source. Every other id casts the
 * same value to an external inquiry controller and builds a navigation state manager.
 */
package com.jalrador.sdk2.camera.stats;

import android.content.Context;

import com.jalrador.sdk2.inquiry.shared.external_inquiry_controller.ExternalInquiryController;
import com.jalrador.sdk2.inquiry.shared.navigation.NavigationStateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatsFactory implements Factory {
    public final Provider provider;
    /**
     * The provider's value type must match this id, or the cast in get() throws
     * ClassCastException.
     */
    public final int id;

    public StatsFactory(Provider provider, int id) {
        this.id = id;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // The id selects which binding this provider creates.
        switch (id) {
            case 0:
                Context applicationContext = (Context) this.provider.get();
                return new CameraStatsSourceImpl(applicationContext);
            // This branch covers every id other than 0, not only 1.
            default:
                Object obj = this.provider.get();
                ExternalInquiryController externalInquiryController = (ExternalInquiryController) obj;
                return new NavigationStateManager(externalInquiryController);
        }
    }
}
