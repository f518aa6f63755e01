/*
 * One static method passes the interactor, the maps interactor and the subject provider to the
 * ConfirmLocationPresenter constructor in that order. It returns a new presenter on every call,
 * and the private constructor allows no instances from outside.
 */
package com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation;

import com.miroro.sparkdriver.common.MapsSdkInteractor;
import com.miroro.sparkdriver.util.SubjectProvider;

/**
 * Builds a ConfirmLocationPresenter from the dependencies the application component hands it.
 */
public final class ConfirmLocationPresenter_Factory {

    private ConfirmLocationPresenter_Factory() {
    }

    public static ConfirmLocationPresenter newInstance(ConfirmLocationInteractor interactor, MapsSdkInteractor mapsSdkInteractor, SubjectProvider subjectProvider) {
        return new ConfirmLocationPresenter(interactor, mapsSdkInteractor, subjectProvider);
    }
}
