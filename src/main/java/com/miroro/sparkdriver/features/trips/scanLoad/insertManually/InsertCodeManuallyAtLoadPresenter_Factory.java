/*
 * Returns a fresh InsertCodeManuallyAtLoadPresenter on each call through its no-argument
 * constructor; the factory holds no state.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.insertManually;

/**
 * Builds a InsertCodeManuallyAtLoadPresenter; it takes no dependencies.
 */
public final class InsertCodeManuallyAtLoadPresenter_Factory {

    private InsertCodeManuallyAtLoadPresenter_Factory() {
    }

    public static InsertCodeManuallyAtLoadPresenter newInstance() {
        return new InsertCodeManuallyAtLoadPresenter();
    }
}
