/*
 * Reads typed extras from an Android Bundle under fixed string keys. It uses the overloads that
 * take the expected class, so the platform checks each value's type against that class. Results
 * come back as broad types (Serializable, ArrayList, Object), and the caller must cast them.
 */
package com.braze.ui.actions;

import android.os.Bundle;

import com.miroro.sparkdriver.chaining.home.HomeScreenEvents;
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop;
import com.miroro.sparkdriver.data.model.notification.Notification;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.scanInstructions.ScanInstruction;

import java.io.Serializable;
import java.util.ArrayList;

public final class BundleExtras {
    /**
     * The key passed in must match the key the sender used when it filled the bundle.
     */
    public static Serializable getHomeScreenEvents(Bundle bundle) {
        return bundle.getSerializable("homeEventDataValue", HomeScreenEvents.class);
    }

    public static Serializable getCurrentStop(Bundle bundle) {
        return bundle.getSerializable("ScanDropOffItemsFragment.CURRENT_STOP", Stop.class);
    }

    /**
     * The raw ArrayList hides the ScanInstruction element type, so callers cast each element
     * themselves.
     */
    public static ArrayList getScanInstructions(Bundle bundle) {
        return bundle.getParcelableArrayList("ScanInstructionsBottomSheet_instructions", ScanInstruction.class);
    }

    public static Object getNotification(Bundle bundle) {
        return bundle.getParcelable("notification", Notification.class);
    }
}
