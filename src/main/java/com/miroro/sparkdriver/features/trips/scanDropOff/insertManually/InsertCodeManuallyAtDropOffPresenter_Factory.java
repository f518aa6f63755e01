/*
 * Returns a fresh InsertCodeManuallyAtDropOffPresenter on each call through its no-argument
 * constructor; the factory holds no state.
 */
package com.miroro.sparkdriver.features.trips.scanDropOff.insertManually;

/**
 * Builds a InsertCodeManuallyAtDropOffPresenter; it takes no dependencies.
 */
public final class InsertCodeManuallyAtDropOffPresenter_Factory {

    private InsertCodeManuallyAtDropOffPresenter_Factory() {
    }

    public static InsertCodeManuallyAtDropOffPresenter newInstance() {
        return new InsertCodeManuallyAtDropOffPresenter();
    }
}
