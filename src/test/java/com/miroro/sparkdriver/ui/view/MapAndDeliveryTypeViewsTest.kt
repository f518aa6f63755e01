/*
 * Tests map and delivery-type views on an AppCompatActivity built by Robolectric. GeofenceMapView
 * gets a GoogleMap that wraps a Mockito delegate, and CameraUpdateFactory is given a mock factory,
 * so the tests verify the camera and circle calls the view makes instead of drawing a map. Other
 * tests round-trip GeofenceAlertUIModel through a Parcel, check GradientMarkerView's anchor and
 * size, and bind DriverDeliveryTypeView's adapter rows by hand.
 */
package com.miroro.sparkdriver.ui.view

import android.location.Location
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.offer.ui.models.DeliveryTypeInfo
import com.miroro.sparkdriver.data.model.LocationDetails
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeValidationSource
import com.miroro.sparkdriver.features.GeofenceAlertUIModel
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionSourceEnum
import com.miroro.sparkdriver.ui.view.cardComponents.DriverDeliveryTypeItem
import com.miroro.sparkdriver.ui.view.cardComponents.DriverDeliveryTypeView
import com.miroro.sparkdriver.util.BitmapUtils
import com.miroro.sparkdriver.util.log.LoggerContract
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentCaptor
import org.mockito.Mockito.RETURNS_MOCKS
import org.mockito.Mockito.mock
import org.mockito.Mockito.never
import org.mockito.Mockito.verify
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapAndDeliveryTypeViewsTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Only the radius varies; the destination and zoom factor 16 are what the map test verifies.
     */
    private fun alert(radius: Int) = GeofenceAlertUIModel(
        destination = LocationDetails(36.37, -94.21),
        geofenceRadius = radius,
        tripId = "trip-1",
        stopId = "stop-1",
        location = Location("test"),
        fraudDetectionSource = FraudDetectionSourceEnum.STORE_ARRIVAL,
        validationSource = EstimatedArrivalTimeValidationSource.LOCAL,
        zoomFactor = 16f
    )

    @Test
    fun geofenceMapCentresOnTheDestinationAndShadesItsRadius() {
        // RETURNS_MOCKS makes unstubbed calls return mocks instead of null, so the view's chained
        // calls on the results do not fail.
        val cameraFactory = mock(ICameraUpdateFactoryDelegate::class.java, RETURNS_MOCKS)
        CameraUpdateFactory.zza(cameraFactory)
        val map = mock(IGoogleMapDelegate::class.java, RETURNS_MOCKS)
        val view = GeofenceMapView(activity)
        view.googleMap = GoogleMap(map)

        view.setDestinationLocationOnMap(alert(150))
        // The camera is expected to centre on the alert's destination at its zoom factor.
        verify(cameraFactory).newLatLngZoom(LatLng(36.37, -94.21), 16f)
        val circle = ArgumentCaptor.forClass(CircleOptions::class.java)
        // The captor catches the CircleOptions so its centre, radius 150 and fill colour can be
        // checked.
        verify(map).addCircle(circle.capture())
        assertEquals(LatLng(36.37, -94.21), circle.value.center)
        assertEquals(150.0, circle.value.radius, 0.0)
        assertEquals(ContextCompat.getColor(activity, R.color.sw_green_transparent_100), circle.value.fillColor)

        // No radius, no circle.
        val noRadius = mock(IGoogleMapDelegate::class.java, RETURNS_MOCKS)
        // A fresh delegate mock, so never() is not confused by the first map's addCircle call.
        view.googleMap = GoogleMap(noRadius)
        view.setDestinationLocationOnMap(alert(0))
        verify(noRadius, never()).addCircle(org.mockito.ArgumentMatchers.any())
    }

    @Test
    fun geofenceAlertSurvivesAParcelWithAndWithoutItsIcon() {
        // One model without the icon fields and one with both, so each shape of the parcel is read
        // back.
        for (model in listOf(alert(80), alert(80).copy(destinationIconRes = R.drawable.ic_instore, destinationIconUrl = "u"))) {
            val parcel = android.os.Parcel.obtain()
            model.writeToParcel(parcel, 0)
            // Rewinds the parcel; reading would otherwise start after the written data.
            parcel.setDataPosition(0)
            val read = GeofenceAlertUIModel.createFromParcel(parcel)
            // location is taken from the read copy, so the equality check covers every other
            // field.
            assertEquals(model.copy(location = read.location), read)
            parcel.recycle()
        }
    }

    @Test
    fun markerAnchorShowsOnlyWhenAsked() {
        // The anchor circle starts hidden with these constructor arguments.
        val marker = GradientMarkerView(activity, mock(LoggerContract::class.java), false, BitmapUtils(activity))
        assertEquals(View.GONE, marker.findViewById<View>(R.id.anchorCircle).visibility)
        marker.updateAnchorVisibility(true)
        assertEquals(View.VISIBLE, marker.findViewById<View>(R.id.anchorCircle).visibility)
        assertEquals(View.VISIBLE, marker.findViewById<View>(R.id.anchorTriangle).visibility)
        // The width is the dimension resource truncated to an int.
        marker.setGradientViewSize(R.dimen.size_24dp)
        assertEquals(activity.resources.getDimension(R.dimen.size_24dp).toInt(), marker.findViewById<View>(R.id.gradientView).layoutParams.width)
    }

    @Test
    fun deliveryTypeViewShowsItsTitlesAndOneIconPerItem() {
        val view = DriverDeliveryTypeView(activity)
        view.setupView("3 stops", "1 pickup, 2 drop-offs", listOf(
            DriverDeliveryTypeItem(DeliveryTypeInfo(null, R.drawable.ic_instore, showPickupLabel = true)),
            DriverDeliveryTypeItem(DeliveryTypeInfo(null, R.drawable.ic_booth))
        ))
        assertEquals("3 stops", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("1 pickup, 2 drop-offs", view.findViewById<TextView>(R.id.subTitle).text.toString())
        val list = view.findViewById<RecyclerView>(R.id.imageList)
        // The cast lets the test call createViewHolder and bindViewHolder directly, with no layout
        // pass.
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        assertEquals(2, adapter.itemCount)
        // The stacked background shows for a trip with several pickups only.
        val visibilities = (0 until 2).map { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            holder.itemView.findViewById<View>(R.id.background).visibility
        }
        assertEquals(listOf(View.VISIBLE, View.GONE), visibilities)
    }
}
