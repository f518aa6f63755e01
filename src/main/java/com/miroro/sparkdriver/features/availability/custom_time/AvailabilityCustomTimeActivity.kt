/*
 * Screen where the user picks a start and end time, with a presenter holding the state and calling
 * back through IAvailabilityCustomTimeView. On create, the presenter gets either a saved snapshot
 * from the Bundle or the two intent extras written by createInstance. setupTimePicker fills both
 * pickers, and each later picker change is sent to the presenter with the other picker's current
 * hour. Leaving asks for confirmation when the presenter reports changed data. sendResult returns
 * the chosen time with RESULT_OK and closes the screen.
 */
package com.miroro.sparkdriver.features.availability.custom_time

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.availability.AvailabilityCustomTimeScreenSnapshot
import com.miroro.sparkdriver.data.model.availability.AvailabilityTime
import com.miroro.sparkdriver.data.model.availability.ScheduleTimeRange
import com.miroro.sparkdriver.databinding.ActivityAvailabilityCustomTimeBinding
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import java.io.Serializable
import javax.inject.Inject
import org.joda.time.LocalTime

class AvailabilityCustomTimeActivity : BaseActivity<ActivityAvailabilityCustomTimeBinding>(), IAvailabilityCustomTimeView {

    @Inject
    lateinit var presenter: AvailabilityCustomTimePresenter

    /**
     * Built once on first use and then reused, so repeated back presses do not create new dialogs.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Both extras must be present and of the expected types, under the same keys that
     * createInstance writes.
     */
    private fun hasNecessaryArguments(): Boolean {
        return intent.getSerializableExtra("AvailabilityCustomTimeActivity.INTENT_AVAILABILITY_TIME") is AvailabilityTime &&
            intent.getSerializableExtra("AvailabilityCustomTimeActivity.INTENT_SCHEDULE_TIME_RANGE") is ScheduleTimeRange
    }

    private fun setupEndTimePicker() {
        binding.endTimePicker.setOnTimeChangedListener { _, hour, minute ->
            presenter.onEndTimeChanged(hour, minute, binding.startTimePicker.currentHour)
        }
    }

    private fun setupPresenterFirstTime() {
        val intent = intent
        // When arguments are missing, only a log line is written and the presenter is never
        // initialized.
        if (hasNecessaryArguments()) {
            val scheduleTimeRange = intent.getSerializableExtra("AvailabilityCustomTimeActivity.INTENT_SCHEDULE_TIME_RANGE") as ScheduleTimeRange
            val availabilityTime = intent.getSerializableExtra("AvailabilityCustomTimeActivity.INTENT_AVAILABILITY_TIME") as AvailabilityTime
            presenter.initializePresenter(availabilityTime, scheduleTimeRange)
        } else {
            logger.printLog("AvailabilityCustomTimeActivity", "Pass all the necessary arguments to $intent")
        }
    }

    private fun setupPresenterState(savedInstanceState: Bundle?) {
        // A snapshot under SCREEN_SNAPSHOT means the screen is being restored, and the cast throws
        // if another type is stored there. With no Bundle or no snapshot, the intent extras are
        // read instead.
        savedInstanceState?.getSerializable(SCREEN_SNAPSHOT)?.let {
            val screenSnapshot = it as AvailabilityCustomTimeScreenSnapshot

            presenter.setData(screenSnapshot)
        } ?: let {
            setupPresenterFirstTime()
        }
    }

    private fun setupStartTimePicker() {
        binding.startTimePicker.setOnTimeChangedListener { _, hour, minute ->
            presenter.onStartTimeChanged(hour, minute, binding.endTimePicker.currentHour)
        }
    }

    private fun setupTimePickerEventHandler() {
        setupStartTimePicker()
        setupEndTimePicker()
    }

    private fun setupToolbar() {
        setToolbarTitle(R.string.menu_availability_title)
    }

    private fun showWarningDialog() {
        if (alertDialog == null) {
            alertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.availability_custom_time_warning_title)
                .setMessage(R.string.availability_custom_time_warning_msg)
                .setPositiveButton(R.string.ok) { _, _ ->
                    super.onBackPressed()
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
        }
        alertDialog?.let {
            // Guards against showing the reused dialog a second time.
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    override fun inflateBinding(): ActivityAvailabilityCustomTimeBinding {
        return ActivityAvailabilityCustomTimeBinding.inflate(layoutInflater)
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Unsaved changes bring up the warning instead of closing; otherwise normal back handling
        // runs.
        if (presenter.hasAvailableDataChanged()) {
            showWarningDialog()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPresenterState(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.availability_custom_time_menu, menu)
        return true
    }

    /**
     * Toolbar navigation goes through the same unsaved-changes check as the system back button.
     */
    override fun onNavigationClicked() {
        onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the availabilityOk item is handled here, and confirmation is delegated to the
        // presenter. Other items fall through to the superclass.
        return if (item.itemId == R.id.availabilityOk) {
            presenter.confirmNewCustomTime()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes its state into the Bundle that onCreate later receives in
        // setupPresenterState.
        presenter.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun sendResult(availabilityTime: AvailabilityTime) {
        val intent = Intent()
        // The caller must read this key to get the chosen AvailabilityTime. The Serializable cast
        // picks the serializable putExtra overload.
        intent.putExtra("AVAILABILITY_CUSTOM_TIME_SCREEN_SNAPSHOT", availabilityTime as Serializable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun setEndPickerHour(hour: Int) {
        binding.endTimePicker.currentHour = hour
    }

    override fun setEndPickerMinute(minute: Int) {
        binding.endTimePicker.currentMinute = minute
    }

    override fun setStartPickerHour(hour: Int) {
        binding.startTimePicker.currentHour = hour
    }

    override fun setStartPickerMinute(minute: Int) {
        binding.startTimePicker.currentMinute = minute
    }

    override fun setupTimePicker(currentStartTime: LocalTime, currentEndTime: LocalTime) {
        binding.startTimePicker.setupTimePickerTime(currentStartTime)
        binding.endTimePicker.setupTimePickerTime(currentEndTime)
        // Listeners are attached only after both initial times are set, so on the first call those
        // values are not reported to the presenter as changes.
        setupTimePickerEventHandler()
    }

    override fun setupView() {
        presenter.attachView(this, lifecycle)
        setupToolbar()
    }

    companion object {
        /**
         * Builds the launch intent. Both extras are required, since hasNecessaryArguments rejects
         * the intent if either is missing or of another type.
         */
        fun createInstance(context: Context, availabilityTime: AvailabilityTime, scheduleTimeRange: ScheduleTimeRange): Intent {
            val intent = Intent(context, AvailabilityCustomTimeActivity::class.java)
            intent.putExtra("AvailabilityCustomTimeActivity.INTENT_AVAILABILITY_TIME", availabilityTime as Serializable)
            intent.putExtra("AvailabilityCustomTimeActivity.INTENT_SCHEDULE_TIME_RANGE", scheduleTimeRange as Serializable)
            return intent
        }

        const val SCREEN_SNAPSHOT = "AvailabilityCustomTimeActivity.SCREEN_SNAPSHOT"
    }
}
