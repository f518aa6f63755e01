/*
 * Builds NewChainingTripPresenter instances from fifteen collaborators that the caller supplies,
 * from the trip interactor and router through analytics, chat, cold chain, pickup, cancellation,
 * totes and date helpers to push notifications. Unlike the Provider-holding factories in this
 * package tree, it keeps no fields and has only a static method, so every caller must already hold
 * every dependency.
 */
package com.miroro.sparkdriver.chaining.newTrip;

import com.miroro.sparkdriver.analytics.PrePickupCancellationAnalytics;
import com.miroro.sparkdriver.analytics.ScreenLoadTimeAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.ChainTripAnalytics;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupInteractor;
import com.miroro.sparkdriver.chaining.prePickupCancel.mapper.PrePickupOrderCancelMapper;
import com.miroro.sparkdriver.chaining.prePickupCancel.wrapper.PrepPickupCancellationResourceWrapper;
import com.miroro.sparkdriver.chaining.router.ChainingTripFlowRouter;
import com.miroro.sparkdriver.chaining.shared.TotesInteractor;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.features.chat.ChatInteractor;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.notification.PushNotificationInteractor;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;
import com.miroro.sparkdriver.wrapper.ResourceWrapper;

/**
 * Builds a NewChainingTripPresenter from its collaborators, in constructor order; the application
 * component then sets the presenter's own injected members.
 */
public final class NewChainingTripPresenter_Factory {
    /**
     * Private, since there is nothing to instantiate: newInstance is static and keeps no state.
     */
    private NewChainingTripPresenter_Factory() {}

    /**
     * Each call returns a new presenter. None of the fifteen arguments is checked for null here,
     * so a null passes into the constructor unchanged.
     */
    public static NewChainingTripPresenter newInstance(NewChainingTripInteractor interactor,
                                                       ChainingTripFlowRouter chainingTripFlowRouter,
                                                       ChainTripAnalytics chainTripAnalytics,
                                                       ResourceWrapper resourceWrapper,
                                                       ChatInteractor chatInteractor,
                                                       ColdChainInteractor coldChainInteractor,
                                                       ChainingPickupInteractor chainingPickupInteractor,
                                                       FeatureFlagProvider featureFlagProvider,
                                                       PrePickupOrderCancelMapper prePickupOrderCancelMapper,
                                                       PrePickupCancellationAnalytics prePickupCancellationAnalytics,
                                                       PrepPickupCancellationResourceWrapper prepPickupCancellationResourceWrapper,
                                                       TotesInteractor totesInteractor,
                                                       DateUtilsWrapper dateUtilsWrapper,
                                                       ScreenLoadTimeAnalyticsManager screenLoadTimeAnalyticsManager,
                                                       PushNotificationInteractor pushNotificationInteractor) {
        // Arguments go through by position in the order they arrive. Adding, removing or
        // reordering a constructor parameter therefore needs the same change in this signature and
        // in every caller, with the interactor first and the push notification interactor last.
        return new NewChainingTripPresenter(interactor, chainingTripFlowRouter, chainTripAnalytics, resourceWrapper,
                chatInteractor, coldChainInteractor, chainingPickupInteractor, featureFlagProvider,
                prePickupOrderCancelMapper, prePickupCancellationAnalytics, prepPickupCancellationResourceWrapper,
                totesInteractor, dateUtilsWrapper, screenLoadTimeAnalyticsManager, pushNotificationInteractor);
    }
}
