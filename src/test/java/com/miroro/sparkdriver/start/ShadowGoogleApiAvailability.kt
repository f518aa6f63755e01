package com.miroro.sparkdriver.start

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Tests only: stands for Google Play services, a device service that is not on the test JVM. It
 * reports Play services available, as on a device that has them; the location calls that the app
 * makes on them are served by ShadowLocationServices, the credentials calls by ShadowCredentialsClient.
 */
@Implements(value = GoogleApiAvailability::class, isInAndroidSdk = false)
class ShadowGoogleApiAvailability {

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int = ConnectionResult.SUCCESS
}
