/*
 * Builds map navigation intents for the Google Maps and Waze packages and wraps them in one
 * chooser. getNavigationIntentChooser branches on the LocationType. It formats a URI for each app
 * from the templates below, then attaches the URI to that app's launch intent. Format strings take
 * Locale.US, and addresses are URI-encoded first.
 */
package com.miroro.sparkdriver.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import com.miroro.sparkdriver.R
import java.util.Locale

class MapIntentProvider(private val context: Context) {

  companion object {
    const val GOOGLE_PACKAGE = "com.google.android.apps.maps"
    const val WAZE_PACKAGE = "com.waze"
    const val NAVIGATION_BY_COORDINATES_ACTION = "geo:0,0?q=%f,%f&mode="
    const val NAVIGATION_BY_COORDINATES_ACTION_GOOGLE = "google.navigation:q=%f,%f&mode="
    const val NAVIGATION_BY_COORDINATES_ACTION_WAZE =
      "https://waze.com/ul?ll=%f,%f&navigate=yes"
    const val NAVIGATION_BY_ADDRESS_ACTION = "geo:0,0?q=%s&mode="
    const val NAVIGATION_BY_ADDRESS_ACTION_GOOGLE = "google.navigation:q=%s&mode="
    const val NAVIGATION_BY_ADDRESS_ACTION_WAZE = "https://waze.com/ul?q=%s&navigate=yes"
  }

  /**
   * Queries the package manager on every access, so each call yields a fresh intent, or null when
   * the package has no launch intent.
   */
  private val baseGoogleIntent: Intent?
    get() = context.packageManager.getLaunchIntentForPackage(GOOGLE_PACKAGE)

  private val baseWazeIntent: Intent?
    get() = context.packageManager.getLaunchIntentForPackage(WAZE_PACKAGE)

  /**
   * True if at least one of the two apps can be launched.
   */
  fun canProvideValidMapIntents(): Boolean {
    return listOf(baseWazeIntent, baseGoogleIntent).any { it != null }
  }

  private fun provideGoogleMapIntentByAddress(address: String, navigationMode: String): Intent {
    // The mode is appended to the template, e.g. driving "d" gives "geo:0,0?q=%s&mode=d" and
    // walking "w" gives "google.navigation:q=%s&mode=w".
    val format = getAddressNavigationFormat(navigationMode).plus(navigationMode)
    // Encoding the address turns spaces and reserved characters into escapes before the URI is
    // parsed.
    val uri = Uri.parse(format.format(Locale.US, Uri.encode(address)))
    return baseGoogleIntent.setDefaultsForMapNavigation(uri)
  }

  fun getAddressNavigationFormat(navigationMode: String): String {
    // Only the driving mode selects the geo: scheme. Every other mode string falls through to the
    // google.navigation: template.
    return if (navigationMode == MapManager.NavigationMode.NAVIGATION_MODE_DRIVING.parameter) {
      NAVIGATION_BY_ADDRESS_ACTION
    } else {
      NAVIGATION_BY_ADDRESS_ACTION_GOOGLE
    }
  }

  fun getCoordinateNavigationFormat(navigationMode: String): String {
    return if (navigationMode == MapManager.NavigationMode.NAVIGATION_MODE_DRIVING.parameter) {
      NAVIGATION_BY_COORDINATES_ACTION
    } else {
      NAVIGATION_BY_COORDINATES_ACTION_GOOGLE
    }
  }

  private fun provideGoogleMapIntentByLatLng(latLng: LatLng, navigationMode: String): Intent {
    val format = getCoordinateNavigationFormat(navigationMode).plus(navigationMode)
    // %f with Locale.US prints six decimals with a dot, e.g. latitude 51.5 becomes "51.500000",
    // whatever the device locale.
    val uri = Uri.parse(
      format.format(
        Locale.US,
        latLng.latitude, latLng.longitude
      )
    )
    return baseGoogleIntent.setDefaultsForMapNavigation(uri)
  }

  /**
   * Waze templates carry no mode, so navigationMode is not used for this app.
   */
  private fun provideWazeMapIntentByAddress(address: String): Intent {
    val uri = Uri.parse(NAVIGATION_BY_ADDRESS_ACTION_WAZE.format(Locale.US, Uri.encode(address)))
    return baseWazeIntent.setDefaultsForMapNavigation(uri)
  }

  private fun provideWazeMapIntentByLatLng(latLng: LatLng): Intent {
    val uri = Uri.parse(
      NAVIGATION_BY_COORDINATES_ACTION_WAZE.format(
        Locale.US, latLng.latitude,
        latLng.longitude
      )
    )
    return baseWazeIntent.setDefaultsForMapNavigation(uri)
  }

  /**
   * When the app is absent the receiver is null and a blank Intent() is returned, so the chooser
   * still gets two entries.
   */
  private fun Intent?.setDefaultsForMapNavigation(uri: Uri): Intent =
    this?.apply {
      action = Intent.ACTION_VIEW
      flags = Intent.FLAG_ACTIVITY_NEW_TASK
      data = uri
    } ?: Intent()

  fun getNavigationIntentChooser(
    type: LocationType
  ): Intent {
    val googleMapsIntent: Intent
    val wazeIntent: Intent
    when (type) {
      is LocationType.FromCoordinates -> {
        googleMapsIntent = provideGoogleMapIntentByLatLng(type.latLng, type.navMode)
        wazeIntent = provideWazeMapIntentByLatLng(type.latLng)
      }
      is LocationType.FromAddress -> {
        googleMapsIntent = provideGoogleMapIntentByAddress(type.address, type.navMode)
        wazeIntent = provideWazeMapIntentByAddress(type.address)
      }
    }
    // The chooser targets an empty Intent, so its options come from EXTRA_INITIAL_INTENTS, with
    // Waze listed before Google Maps.
    return Intent.createChooser(Intent(), context.getString(R.string.open_with)).apply {
      putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(wazeIntent, googleMapsIntent))
      // NEW_TASK lets MapManager start this from a non-activity context.
      flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
  }
}
