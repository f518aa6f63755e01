/*
 * An Android screen for editing one weekday's availability slots, acting as the view that a
 * presenter drives through IAvailabilityDayUpdateView. After super.onCreate, setupPresenterState
 * gives the presenter its state. That state is a saved snapshot when the Bundle has one, and
 * otherwise the AvailabilityDayUpdateBundle that createInstance put in the intent. setupView
 * attaches the presenter and wires the list adapter and the two toggles, whose changes go back to
 * the presenter. Adding or editing a slot opens AvailabilityCustomTimeActivity through one of two
 * result launchers, and their results are fed back to the presenter. The save menu item starts the
 * upload, and a successful upload returns the new week to the caller and finishes the screen.
 */
package com.miroro.sparkdriver.features.availability.selectTimeSlot

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration

import com.google.android.material.snackbar.Snackbar
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.data.model.availability.AvailabilityDayUpdateBundle
import com.miroro.sparkdriver.data.model.availability.AvailabilityDayUpdateResult
import com.miroro.sparkdriver.data.model.availability.AvailabilityDayUpdateScreenSnapshot
import com.miroro.sparkdriver.data.model.availability.AvailabilityTime
import com.miroro.sparkdriver.data.model.availability.DayOfWeekSchedule
import com.miroro.sparkdriver.data.model.availability.ScheduleTimeRange
import com.miroro.sparkdriver.data.model.availability.WeeklySchedule
import com.miroro.sparkdriver.databinding.ActivityAvailabilityDayUpdateBinding
import com.miroro.sparkdriver.features.availability.custom_time.AvailabilityCustomTimeActivity
import com.miroro.sparkdriver.features.availability.ui.AvailabilityTimeListAdapter
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication


import javax.inject.Inject

class AvailabilityDayUpdateActivity : BaseActivity<ActivityAvailabilityDayUpdateBinding>(),
    IAvailabilityDayUpdateView {
    /**
     * Built once by showWarningDialog and then reused, so repeated back presses never stack
     * several dialogs.
     */
    private var alertDialog: AlertDialog? = null

    @Inject
    lateinit var presenter: AvailabilityDayUpdatePresenter

    private val availabilityTimeListAdapter: AvailabilityTimeListAdapter =
        AvailabilityTimeListAdapter()

    /**
     * Used when adding a slot: on an OK result the AvailabilityTime extra goes to
     * presenter.addNewCustomTime, and a missing extra leaves the presenter untouched.
     */
    private val newAvailabilityCustomTimeActivityResultLauncher =
        this.onActivityOkResult { result ->
            (result.data?.getSerializableExtra("AVAILABILITY_CUSTOM_TIME_SCREEN_SNAPSHOT") as AvailabilityTime?)?.let { presenter.addNewCustomTime(it) }
        }

    /**
     * Reads the same extra key as the add launcher; the only difference is that the slot goes to
     * updateCustomTime instead of addNewCustomTime.
     */
    private val editAvailabilityCustomTimeActivityResultLauncher =
        this.onActivityOkResult { result ->
            (result.data?.getSerializableExtra("AVAILABILITY_CUSTOM_TIME_SCREEN_SNAPSHOT") as AvailabilityTime?)?.let { presenter.updateCustomTime(it) }
        }

    override fun inflateBinding() = ActivityAvailabilityDayUpdateBinding.inflate(layoutInflater)

    override fun setupView() {
        presenter.attachView(this, lifecycle)
        setupUI()
    }

    override fun onBackPressed() {
        // If the presenter reports unsaved changes, the back press opens a confirmation dialog
        // instead of leaving the screen.
        if (presenter.hasAvailableDataChanged()) {
            showWarningDialog()
        } else {
            super.onBackPressed()
        }
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    private fun onCheckedChangedApplyToAllToggleButton() {
        // Only stores the flag on the presenter; nothing is redrawn until the presenter acts on
        // it.
        binding.applyToAllToggleButton.setOnCheckedChangeListener { _, isChecked ->
            presenter.onApplyToAllToggleStatusChanged =
                isChecked
        }
    }

    private fun onCheckedChangedNotAvailableCheckbox() {
        binding.notAvailableCheckBox.setOnCheckedChangeListener { _, isChecked ->
            presenter.onNotAvailableCheckStatusChange(isChecked)
            // The whole list is redrawn after the presenter has applied the new flag, so these two
            // calls must stay in this order.
            availabilityTimeListAdapter.notifyDataSetChanged()
        }
    }

    private fun setupPresenterFirstTime() {
        // On a fresh start, the extra is cast to AvailabilityDayUpdateBundle. If it is absent or
        // of another type, only a log line is written and the presenter gets no bundle.
        intent.getSerializableExtra(INTENT_DAY_INFO_SCHEDULE).let {
            val argument = it as? AvailabilityDayUpdateBundle
            argument?.run {
                presenter.setBundle(this)
            } ?: logger.printLog(
                TAG, "Pass all the necessary arguments to $this"
            )
        }
    }

    private fun setupPresenterSnapshot(snapshot: AvailabilityDayUpdateScreenSnapshot) {
        presenter.setSnapshot(snapshot)
    }

    private fun setupPresenterState(savedInstanceState: Bundle?) {
        // A saved snapshot wins over the intent, so after recreation the presenter resumes from
        // the state it had when onSaveInstanceState ran rather than from the original day
        // schedule.
        savedInstanceState?.getSerializable(SAVED_INSTANCE_STATE_SCREEN_SNAPSHOT)?.let {
            setupPresenterSnapshot(
                it as AvailabilityDayUpdateScreenSnapshot
            )
        } ?: setupPresenterFirstTime()
    }

    private fun setupUI() {
        binding.availabilityTimeList.adapter = availabilityTimeListAdapter
        binding.availabilityTimeList.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )

        onCheckedChangedNotAvailableCheckbox()
        onCheckedChangedApplyToAllToggleButton()
    }

    private fun showWarningDialog() {
        // The elvis keeps any dialog already built. OK calls super.onBackPressed directly, which
        // skips the unsaved-changes check that would otherwise reopen this dialog.
        alertDialog = alertDialog ?: AlertDialog.Builder(this)
            .setTitle(R.string.availability_custom_time_warning_title)
            .setMessage(R.string.availability_custom_time_warning_msg)
            .setPositiveButton(R.string.ok) { _, _ -> super.onBackPressed() }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .create()
        if (alertDialog?.isShowing == false) alertDialog?.show()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Save only starts the upload; the outcome arrives later through onUpdateScheduleSuccess
        // or onUpdateScheduleError.
        return if (item.itemId == R.id.availabilitySave) {
            presenter.sendSnapshotToAPI()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Toolbar navigation goes through the same unsaved-changes check as the system back button.
     */
    override fun onNavigationClicked() = onBackPressed()

    override fun progressBarVisibility(show: Boolean) {
        binding.includedProgressBar.loadingProgressBar.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPresenterState(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.availability_update_day_menu, menu)
        return true
    }

    override fun onUpdateScheduleSuccess(weeklySchedule: WeeklySchedule) {
        val intent = Intent()
        val scheduleTimeRange = weeklySchedule.duration
        // When weeklySchedule.duration is null, the result object is null, yet the null extra is
        // still put, RESULT_OK is set and the screen finishes.
        val availabilityDayUpdateResult = scheduleTimeRange?.let {
            AvailabilityDayUpdateResult(weeklySchedule.dayOfWeekScheduleList, it)
        }
        intent.putExtra("AVAILABILITY_DAY_UPDATE_BUNDLE", availabilityDayUpdateResult)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onUpdateScheduleError() {
        // The snackbar action retries the same upload with the presenter's current snapshot.
        showSnackBar(
            binding.root,
            R.string.error_try_again,
            listener = { presenter.sendSnapshotToAPI() })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The snapshot stored here is exactly what setupPresenterState reads back under the same
        // key after recreation.
        outState.putSerializable(SAVED_INSTANCE_STATE_SCREEN_SNAPSHOT, presenter.getSnapshot())
        super.onSaveInstanceState(outState)
    }

    /**
     * The title is a string resource id, used both for the toolbar and inside the not-available
     * label. The list comes from presenter.currentAvailabilityTimeList, not from a parameter.
     * Because a CompoundButton notifies its listener on programmatic changes, setting isChecked
     * here calls back into the presenter whenever the state flips and the listeners from setupUI
     * are already attached.
     */
    override fun setupLayout(
        title: Int,
        isNotAvailable: Boolean,
        isSameConfigAllWeekdays: Boolean,
        scheduleTimeRange: ScheduleTimeRange
    ) {
        setToolbarTitle(title)
        binding.notAvailableText.text =
            getString(R.string.availability_not_available_toggle_button, getString(title))
        availabilityTimeListAdapter.swap(presenter.currentAvailabilityTimeList, scheduleTimeRange)
        binding.notAvailableCheckBox.isChecked = isNotAvailable
        binding.applyToAllToggleButton.isChecked = isSameConfigAllWeekdays
    }

    /**
     * Replaces the slot at the given adapter position; the presenter supplies the position.
     */
    override fun updateCustomTimeSlotOnAdapter(position: Int, availabilityTime: AvailabilityTime) =
        availabilityTimeListAdapter.updateCustomTime(position, availabilityTime)

    override fun addCustomTimeSlotOnAdapter(availabilityTime: AvailabilityTime) =
        availabilityTimeListAdapter.addNewCustomTime(availabilityTime)

    /**
     * Both getters expose the adapter's subjects, so the presenter can subscribe to add-slot taps
     * and slot selections made in the list.
     */
    override fun getAddCustomTimeSlotSubject(): Subject<AvailabilityTime> =
        availabilityTimeListAdapter.addCustomTimeSlotSubject

    override fun getUserSelectionObservable(): Subject<AvailabilityTime> =
        availabilityTimeListAdapter.userSelectionObservable

    /**
     * Add and edit open the same activity with the same arguments; only the launcher differs, and
     * so does the presenter method that receives the returned slot.
     */
    override fun navigateToAddCustomTime(
        availabilityTime: AvailabilityTime,
        scheduleTimeRange: ScheduleTimeRange
    ) {
        newAvailabilityCustomTimeActivityResultLauncher.launch(
            AvailabilityCustomTimeActivity.createInstance(
                this, availabilityTime, scheduleTimeRange
            )
        )
    }

    override fun navigateToEditingCustomTime(
        availabilityTime: AvailabilityTime,
        scheduleTimeRange: ScheduleTimeRange
    ) {
        editAvailabilityCustomTimeActivityResultLauncher.launch(
            AvailabilityCustomTimeActivity.createInstance(
                this, availabilityTime, scheduleTimeRange
            )
        )
    }

    override fun showOverlappingTimeError(overlappedStartTime: String, overlappedEndTime: String) {
        val snackbar = Snackbar.make(
            binding.root,
            getString(
                R.string.availability_time_overlapping, overlappedStartTime, overlappedEndTime
            ),
            Snackbar.LENGTH_LONG
        )
        // The snackbar text is allowed up to three lines so that the message with both overlapping
        // times fits.
        val textView: TextView = snackbar.view.findViewById(R.id.snackbar_text)
        textView.maxLines = 3
        snackbar.show()
    }

    companion object {
        private const val TAG = "AvailabilityDayUpdateActivity"
        /**
         * Both keys are prefixed with the class name to keep them apart from other extras in the
         * same intent or Bundle.
         */
        private const val INTENT_DAY_INFO_SCHEDULE =
            "AvailabilityDayUpdateActivity.INTENT_DAY_INFO_SCHEDULE"
        private const val SAVED_INSTANCE_STATE_SCREEN_SNAPSHOT =
            "AvailabilityDayUpdateActivity.SAVED_INSTANCE_STATE_SCREEN_SNAPSHOT"

        /**
         * Builds the launch intent by wrapping the day schedule and its allowed time range in one
         * serializable bundle, which setupPresenterFirstTime reads back.
         */
        fun createInstance(
            context: Context,
            dayOfWeekSchedule: DayOfWeekSchedule,
            scheduleTimeRange: ScheduleTimeRange
        ): Intent {
            return AvailabilityDayUpdateBundle(dayOfWeekSchedule, scheduleTimeRange).let {
                Intent(context, AvailabilityDayUpdateActivity::class.java).apply {
                    putExtra(INTENT_DAY_INFO_SCHEDULE, it)
                }
            }
        }
    }
}
