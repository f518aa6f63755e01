/*
 * Hosts AvailabilityFragment in fragment_container and offers a save menu item. Choosing save sets
 * RESULT_OK with no data and finishes, which is the signal SetupAvailabilityFragment waits for
 * before advancing.
 */
package com.miroro.sparkdriver.features.onboarding.setup.availability.selectAvailability

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.databinding.ActivitySelectAvailabilityBinding
import com.miroro.sparkdriver.features.availability.AvailabilityFragment
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication

class SelectAvailabilityActivity : BaseActivity<ActivitySelectAvailabilityBinding>() {

    override fun inflateBinding(): ActivitySelectAvailabilityBinding {
        return ActivitySelectAvailabilityBinding.inflate(layoutInflater)
    }

    companion object {
        fun createInstance(context: Context?): Intent =
            Intent(context, SelectAvailabilityActivity::class.java)
    }

    override fun setupView() {
        trackOpenScreenEvent(OpenScreen.ADD_AVAILABILITY_SCREEN)
        // commitNow adds the fragment synchronously, so it is in place before setupView returns.
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, AvailabilityFragment.getFragment(), null)
            .commitNow()
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.availability_update_day_menu, menu)
        return true
    }

    /**
     * Only availabilitySave is handled here; every other item, including Up, falls through to the
     * base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.availabilitySave -> {
                sendSnapshotToAPI()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Despite its name, this makes no network call: it just reports success to the caller and
     * closes the screen.
     */
    private fun sendSnapshotToAPI() {
        setResult(Activity.RESULT_OK, null)
        finish()
    }
}
