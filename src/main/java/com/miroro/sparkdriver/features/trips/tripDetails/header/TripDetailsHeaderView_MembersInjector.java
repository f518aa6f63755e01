/*
 * Four static setters write the presenter, bitmap utilities, logger and map manager straight into
 * the view's fields, so those fields must stay visible to this package. Each setter touches one
 * field and nothing else, so the component can call them in any order.
 */
package com.miroro.sparkdriver.features.trips.tripDetails.header;

/**
 * Sets the injected fields declared on TripDetailsHeaderView; the component sets the base class fields through
 * their own injectors.
 */
public final class TripDetailsHeaderView_MembersInjector {
    private TripDetailsHeaderView_MembersInjector() {
    }

    public static void injectPresenter(TripDetailsHeaderView instance, com.miroro.sparkdriver.features.trips.tripDetails.header.TripDetailsHeaderPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectBitmapUtils(TripDetailsHeaderView instance, com.miroro.sparkdriver.util.BitmapUtils bitmapUtils) {
        instance.bitmapUtils = bitmapUtils;
    }

    public static void injectLogger(TripDetailsHeaderView instance, com.miroro.sparkdriver.util.log.LoggerContract logger) {
        instance.logger = logger;
    }

    public static void injectGoogleMapManager(TripDetailsHeaderView instance, com.miroro.sparkdriver.chaining.tripdetails.ui.GoogleMapManager googleMapManager) {
        instance.googleMapManager = googleMapManager;
    }
}
