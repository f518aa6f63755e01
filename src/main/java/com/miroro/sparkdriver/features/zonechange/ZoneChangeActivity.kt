/*
 * Screen where the driver picks a new delivery zone by entering a zip code. It acts as the passive
 * view for ZoneChangePresenter, which drives visibility, list contents and the Save button through
 * the IZoneListView callbacks. setupView attaches the presenter, builds the adapter and the
 * debounced zip-code field, then initializes the presenter with the area name from the launch
 * intent. Selecting a zone in the adapter reports back to the presenter, which can enable Save.
 * Save leads to a confirmation sheet whose callback passes the selected zone on for migration, and
 * on success the new zone name is returned to the caller.
 */
package com.miroro.sparkdriver.features.zonechange

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.zonechange.Zone
import com.miroro.sparkdriver.databinding.ActivityZoneListBinding
import com.miroro.sparkdriver.extensions.afterTextChangedDebounce
import com.miroro.sparkdriver.extensions.resolveAndStartActivity
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.features.zonechange.fragment.ZoneChangeConfirmationBottomSheet
import com.miroro.sparkdriver.features.zonechange.fragment.ZoneChangeErrorMessageBottomSheet
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

/**
 * Extra key shared by createInstance and setupPresenter, so the area name written at launch is the
 * one read back.
 */
private const val CURRENT_AREA_NAME = "CURRENT_AREA_NAME"
/**
 * Result extra key under which the migrated zone's name is handed back to the launching screen.
 */
private const val MIGRATE_ZONE_RESULT = "MIGRATE_ZONE_RESULT"

class ZoneChangeActivity : BaseActivity<ActivityZoneListBinding>(), IZoneListView {

    @Inject
    lateinit var zoneChangePresenter: ZoneChangePresenter

    private var menuSave: MenuItem? = null
    private var zoneAdapter: ZoneAdapter? = null

    override fun inject() = SparkDriverApplication.instance.component.inject(this)

    override fun inflateBinding(): ActivityZoneListBinding =
        ActivityZoneListBinding.inflate(layoutInflater)

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.availability_update_day_menu, menu)
        menuSave = menu.findItem(R.id.availabilitySave)
        // Save starts disabled and is only switched on later through renderMenuSaveButton.
        menuSave?.isEnabled = false
        return true
    }

    /**
     * Save only delegates to the presenter, and every other item falls through to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.availabilitySave -> {
            zoneChangePresenter.onSaveZoneClicked()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun setupView() {
        // The view is attached before initialize runs in setupPresenter, so any callbacks made
        // during initialization reach this activity.
        zoneChangePresenter.attachView(this, lifecycle)
        setupUI()
        setupPresenter()
    }

    override fun sendSuccessResultBackToDeliveryArea(migratedZone: Zone) {
        val data = Intent()
        // Only the zone name is returned, not the Zone object.
        data.putExtra(MIGRATE_ZONE_RESULT, migratedZone.zoneName)
        setResult(Activity.RESULT_OK, data)
        finish()
        // The transition is set right after finish so the closing screen slides out to the right.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)

    }

    override fun showCurrentZoneName(currentName: String) {
        binding.currentZone.text =
            String.format(getString(R.string.current_zone), currentName)
    }

    override fun showEligibleZoneList(zones: List<Zone>) {
        zoneAdapter?.notifyDataSetChanged(zones.toMutableList())
    }

    override fun showZoneConfirmationBottomSheet() {
        showBottomSheet(
            ZoneChangeConfirmationBottomSheet.createInstance {
                // The selection is read when the user confirms, not when the sheet opens, and is
                // null if the adapter has no adapter or selection.
                zoneChangePresenter.onMigrateZoneConfirmation(zoneAdapter?.selectedZone)
            })
    }

    override fun renderErrorMessage() {
        showSnackBar(binding.root, R.string.error_try_again)
    }

    override fun showZoneChangesErrorMessageBottomSheet() {
        showBottomSheet(ZoneChangeErrorMessageBottomSheet())
    }

    override fun progressBarVisibility(show: Boolean) {
        binding.progressBar.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun shouldRenderZoneList(show: Boolean) {
        binding.rvZones.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun shouldRenderNoZonesView(show: Boolean) {
        binding.noZonesAvailableView.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setNoZonesViewText(@StringRes title: Int, @StringRes text: Int) {
        binding.noZonesAvailableView.heading.setText(title)
        binding.noZonesAvailableView.description.setText(text)
    }

    override fun shouldRenderInvalidZipCodeView(show: Boolean) {
        binding.inValidZipCodeView.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun clearZonesAndSelectedZone() {
        zoneAdapter?.clearZonesAndSelectedZone()
    }

    override fun renderMenuSaveButton(isEnabled: Boolean) {
        menuSave?.isEnabled = isEnabled
    }

    private fun setupUI() {
        setBackButtonAsCloseIcon()
        initAdapter()
        initEditText()

    }

    private fun initAdapter() {
        with(binding.rvZones) {
            // The adapter reports selection changes to the presenter's renderMenuSave and uses
            // openStoresInZoneLink for its link action.
            zoneAdapter = ZoneAdapter(
                zoneChangePresenter::renderMenuSave,
                ::openStoresInZoneLink
            )
            if (adapter == null) {
                adapter = zoneAdapter
            }
        }
    }

    private fun initEditText() {
        // Each debounced edit of the zip-code field goes to the presenter, which decides which
        // list or empty view to show.
        binding.enterZipCode.afterTextChangedDebounce(4) { text ->
            zoneChangePresenter.onZipCodeEntered(text)
        }
    }

    private fun setupPresenter() {
        // This is null when the screen is launched without the extra, since createInstance
        // defaults the name to null.
        val currentAreaName: String? = intent.getStringExtra(CURRENT_AREA_NAME)
        zoneChangePresenter.initialize(currentAreaName)
    }

    private fun openStoresInZoneLink() {
        // When resolveAndStartActivity returns false, nothing handled the sign-up URL, so a snack
        // bar is shown instead.
        if (!resolveAndStartActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_signup_url))
                )
            )
        ) {
            showSnackBar(binding.root, R.string.no_web_app)
        }
    }

    companion object {
        /**
         * Callers build the launch intent here, with the current area name as an optional extra.
         */
        fun createInstance(context: Context, currentAreaName: String? = null) =
            Intent(context, ZoneChangeActivity::class.java).apply {
                putExtra(CURRENT_AREA_NAME, currentAreaName)
            }
    }
}
