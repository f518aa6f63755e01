/*
 * Reads the current trip and the cancel-trip model out of a Bundle by fixed keys, using the typed
 * getters that return null when a key is missing or holds another type.
 */
package com.miroro.sparkdriver.features.help;

import android.os.Bundle;

import com.miroro.sparkdriver.data.model.trip.Trip;
import com.miroro.sparkdriver.features.help.uiModel.CancelTripUIModel;

import java.io.Serializable;

public final class HelpBundleAccessor {
    public static Serializable getCurrentTrip(Bundle bundle) {
        return bundle.getSerializable("ScanDropOffItemsFragment.CURRENT_TRIP", Trip.class);
    }

    public static Object getCancelTripData(Bundle bundle) {
        return bundle.getParcelable("cancelTripData", CancelTripUIModel.class);
    }
}
