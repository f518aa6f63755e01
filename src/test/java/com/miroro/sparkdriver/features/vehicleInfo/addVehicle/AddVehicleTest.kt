/*
 * Drives AddVehicleActivity inside the shared HomeHost, whose answers map gives each service path
 * a canned body before the screen is built. The test waits for the category rows to render and
 * checks that Save starts disabled. It then taps the second card, which enables Save, and taps
 * Save. Finally it reads back what the host recorded as sent and checks the activity's result
 * code.
 */
package com.miroro.sparkdriver.features.vehicleInfo.addVehicle

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.features.home.HomeHost
import com.miroro.sparkdriver.features.home.HomeHost.Companion.idleUntil
import com.miroro.sparkdriver.features.home.HomeHost.Companion.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Adding a vehicle from the vehicles list: Save waits for a category tapped in the server's list, then
 * the vehicle is sent for the driver, the driver is fetched again and the list is told one was added.
 */
@RunWith(RobolectricTestRunner::class)
class AddVehicleTest {

    /**
     * The host is signed in before any screen is built, and the posted body is later expected to
     * contain u1.
     */
    private val host = HomeHost().signIn()

    @After
    fun tearDown() = host.close()

    @Test
    fun thePickedCategoryIsSentOnSave() {
        host.answers["api/vms/v1/spark/vehicles-categories"] =
            """{"vehicleCategories":[{"category":"SEDAN","name":"Sedan"},{"category":"TRUCK","name":"Truck"}]}"""
        // An empty JSON object answers the save call. This path is a prefix of the categories
        // path, so the recorded requests are filtered below.
        host.answers["api/vms/v1/spark/vehicles"] = "{}"
        val screen = Robolectric.buildActivity(AddVehicleActivity::class.java,
            AddVehicleActivity.createInstance(RuntimeEnvironment.getApplication(), true)).setup().get()
        val categories = screen.findViewById<RecyclerView>(R.id.rvVehicleCategory)
        val save = screen.findViewById<View>(R.id.saveButton)
        // idleUntil returns false if the two category rows never appear. Save must stay disabled
        // until a category is tapped.
        assertTrue(idleUntil { categories.childCount == 2 })
        assertFalse(save.isEnabled)

        // Index 1 is the second row, TRUCK, so the body check below proves that the tapped
        // category is sent and not the first one.
        tap(categories.getChildAt(1).findViewById(R.id.rootCardView))
        assertTrue(save.isEnabled)
        tap(save)

        assertTrue(idleUntil { screen.isFinishing })
        // The list from sent can also hold the categories request. single keeps the one pair whose
        // first part lacks "categories" and fails on zero or several such pairs; second is that
        // request's body.
        val body = host.sent("api/vms/v1/spark/vehicles").single { !it.first.contains("categories") }.second
        // The body is passed as the failure message, so a failing run shows what was posted.
        assertTrue(body, "TRUCK" in body && "u1" in body)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
