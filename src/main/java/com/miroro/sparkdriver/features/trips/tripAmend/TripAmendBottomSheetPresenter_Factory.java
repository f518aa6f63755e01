package com.miroro.sparkdriver.features.trips.tripAmend;

import com.miroro.sparkdriver.chaining.tripAmend.mapper.TripAmendMapper;

/**
 * Builds a TripAmendBottomSheetPresenter from the dependencies the application component hands it.
 */
public final class TripAmendBottomSheetPresenter_Factory {
    private TripAmendBottomSheetPresenter_Factory() {
    }

    public static TripAmendBottomSheetPresenter newInstance(TripAmendBottomSheetInteractor interactor, TripAmendMapper mapper) {
        return new TripAmendBottomSheetPresenter(interactor, mapper);
    }
}
