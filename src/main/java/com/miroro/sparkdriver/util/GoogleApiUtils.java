/*
 * Checks whether Google Play services can be used, with one overload that also prompts the user
 * and one that only reports the result.
 */
package com.miroro.sparkdriver.util;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

public class GoogleApiUtils {
    public static boolean isGooglePlayServicesAvailable(Activity activity) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int iIsGooglePlayServicesAvailable = googleApiAvailability.isGooglePlayServicesAvailable(activity);
        if (iIsGooglePlayServicesAvailable == 0) {
            return true;
        }
        // Status 0 means success. For other statuses the dialog appears only when the user can
        // resolve the problem, using request code 0, and false is returned either way.
        if (googleApiAvailability.isUserResolvableError(iIsGooglePlayServicesAvailable)) {
            googleApiAvailability.getErrorDialog(activity, iIsGooglePlayServicesAvailable, 0).show();
        }
        return false;
    }

    public static boolean isGooglePlayServicesAvailable(Context context) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        return googleApiAvailability != null && googleApiAvailability.isGooglePlayServicesAvailable(context) == 0;
    }
}
