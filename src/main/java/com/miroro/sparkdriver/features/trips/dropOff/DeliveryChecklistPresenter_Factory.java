/*
 * Creates the drop-off checklist presenter with one static call that forwards its 21 arguments,
 * unchanged and in the same order, to the presenter's constructor. Nine are services: interactors,
 * feature flags, analytics, bitmap and file helpers, the resource wrapper and fraud detection. The
 * other twelve are mappers, one per kind of checklist item, such as signature, photo, age or
 * address confirmation. No argument is checked or defaulted here, so a null reaches the
 * constructor as it is.
 */
package com.miroro.sparkdriver.features.trips.dropOff;

import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.chaining.dropoff.AddressConfirmationCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.AgeConfirmationCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.ContactCustomerCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.DeliveryInstructionsCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.DigitalDeliveryCheckListMapper;
import com.miroro.sparkdriver.chaining.dropoff.DropOffLocationCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.ItemConfirmationCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.ReturnLabelCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.ReturnOrderCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.ScanConfirmationCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.SignatureCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.TakePhotoCheckListItemMapper;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor;
import com.miroro.sparkdriver.features.trips.dropOff.wrapper.DeliveryChecklistResourceWrapper;
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionManager;
import com.miroro.sparkdriver.features.trips.shuffleOrder.analytics.ShuffleOrderAnalyticsManager;
import com.miroro.sparkdriver.util.BitmapUtils;
import com.miroro.sparkdriver.util.FileUtils;

/**
 * Builds a DeliveryChecklistPresenter from the dependencies the application component hands it.
 */
public final class DeliveryChecklistPresenter_Factory {

    /**
     * Private, so the class serves only its static method and no instance exists.
     */
    private DeliveryChecklistPresenter_Factory() {
    }

    /**
     * The parameter list mirrors the constructor's. Adding, removing or moving a presenter
     * dependency means changing this list and the call below together, keeping both in the same
     * order.
     */
    public static DeliveryChecklistPresenter newInstance(DeliveryChecklistInteractor interactor, FeatureFlagProvider featureFlagProvider, DriverCommunicationInteractor commsInteractor, TripAnalyticsManager tripAnalyticsManager, ShuffleOrderAnalyticsManager shuffleOrderAnalyticsManager, BitmapUtils bitmapUtils, FileUtils fileUtils, DeliveryChecklistResourceWrapper resourceWrapper, FraudDetectionManager fraudDetectionManager, ReturnOrderCheckListItemMapper returnOrderCheckListItemMapper, DeliveryInstructionsCheckListItemMapper deliveryInstructionsMapper, ScanConfirmationCheckListItemMapper scanConfirmationCheckListItemMapper, AddressConfirmationCheckListItemMapper addressConfirmationMapper, AgeConfirmationCheckListItemMapper ageConfirmationMapper, DropOffLocationCheckListItemMapper dropOffLocationMapper, ItemConfirmationCheckListItemMapper itemConfirmationMapper, SignatureCheckListItemMapper signatureMapper, TakePhotoCheckListItemMapper takePhotoMapper, ContactCustomerCheckListItemMapper contactCustomerCheckListItemMapper, ReturnLabelCheckListItemMapper returnLabelMapper, DigitalDeliveryCheckListMapper digitalDeliveryMapper) {
        // Builds a new presenter on every call; nothing is cached, so two calls give two distinct
        // presenter objects even when they get the same dependencies.
        return new DeliveryChecklistPresenter(interactor, featureFlagProvider, commsInteractor, tripAnalyticsManager, shuffleOrderAnalyticsManager, bitmapUtils, fileUtils, resourceWrapper, fraudDetectionManager, returnOrderCheckListItemMapper, deliveryInstructionsMapper, scanConfirmationCheckListItemMapper, addressConfirmationMapper, ageConfirmationMapper, dropOffLocationMapper, itemConfirmationMapper, signatureMapper, takePhotoMapper, contactCustomerCheckListItemMapper, returnLabelMapper, digitalDeliveryMapper);
    }
}
