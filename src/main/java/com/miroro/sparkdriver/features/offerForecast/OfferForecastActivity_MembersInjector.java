package com.miroro.sparkdriver.features.offerForecast;

/**
 * Dagger members injector setters for OfferForecastActivity's own fields; the base-class fields
 * are set through BaseActivity_MembersInjector.
 */
public final class OfferForecastActivity_MembersInjector {
    private OfferForecastActivity_MembersInjector() {
    }

    public static void injectPresenter(OfferForecastActivity instance, OfferForecastPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectTopSnappedSmoothScroller(OfferForecastActivity instance, TopSnappedSmoothScroller topSnappedSmoothScroller) {
        instance.topSnappedSmoothScroller = topSnappedSmoothScroller;
    }
}
