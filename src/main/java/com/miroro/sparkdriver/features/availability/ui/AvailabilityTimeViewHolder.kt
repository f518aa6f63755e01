/*
 * Renders one availability row: an icon, a title, the time span and a checkbox, each enabled or
 * disabled by isCheckBoxEnabled. Tapping a custom row sends its time to the shared selection
 * subject. Tapping any other row flips the checkbox and writes the new status onto the bound
 * AvailabilityTime, and a direct press on the checkbox writes the status through its change
 * listener. bind reinstalls both listeners on every call, so a recycled holder changes only the
 * item it currently shows.
 */
package com.miroro.sparkdriver.features.availability.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.availability.AvailabilityTime
import com.miroro.sparkdriver.data.model.availability.DayOfWeekAvailability
import com.miroro.sparkdriver.databinding.ItemAvailabilityTimeBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.formatTime
import com.miroro.sparkdriver.extensions.getIconResId
import com.miroro.sparkdriver.extensions.getTitleResId
import com.miroro.sparkdriver.extensions.isAvailable
import com.miroro.sparkdriver.extensions.isCustom

import io.reactivex.subjects.Subject

class AvailabilityTimeViewHolder(
    val containerView: View,
    internal val userSelectionSubject: Subject<AvailabilityTime>
) : RecyclerView.ViewHolder(containerView) {

    /**
     * Read once when the holder is created and used only for string formatting.
     */
    private val context = itemView.context
    internal val binding = ItemAvailabilityTimeBinding.bind(containerView)

    /**
     * Both ends go through formatTime into the custom-time format string, whatever the row's type.
     */
    private fun formatTimeFrame(availabilityTime: AvailabilityTime): String =
        context.getString(
            R.string.availability_time_type_custom,
            availabilityTime.startTime.formatTime(),
            availabilityTime.endTime.formatTime()
        )

    private fun setupAvailabilityIcon(availabilityTime: AvailabilityTime) {
        binding.availabilityTimeIcon.isEnabled = availabilityTime.isCheckBoxEnabled
        binding.availabilityTimeIcon.setImageResource(availabilityTime.type.getIconResId())
    }

    private fun setupItemLayout(availabilityTime: AvailabilityTime) {
        binding.itemAvailabilityTimeLayout.isEnabled = availabilityTime.isCheckBoxEnabled
        // Custom rows are not toggled here; the subject's subscriber decides what happens to them.
        binding.itemAvailabilityTimeLayout.clickWithDebounce {
            if (availabilityTime.isCustom()) {
                userSelectionSubject.onNext(availabilityTime)
            } else {
                // A checkbox set from code is not pressed, so the change listener skips it and the
                // status is written here exactly once.
                val isChecked = !binding.availabilityTimeCheckBox.isChecked
                binding.availabilityTimeCheckBox.isChecked = isChecked
                availabilityTime.status = toStatus(isChecked)
            }
        }
    }

    private fun setupOnCheckedChanged(availabilityTime: AvailabilityTime) {
        binding.availabilityTimeCheckBox
            .setOnCheckedChangeListener { checkBox, isChecked ->
                // Only react to changes made by the user, not programmatic ones
                if (checkBox.isPressed) {
                    availabilityTime.status = toStatus(isChecked)
                }
            }
    }

    private fun setupTimeCheckBox(availabilityTime: AvailabilityTime) {
        binding.availabilityTimeCheckBox.isChecked = availabilityTime.isAvailable()
        binding.availabilityTimeCheckBox.isEnabled = availabilityTime.isCheckBoxEnabled
    }

    private fun setupTimeTitle(availabilityTime: AvailabilityTime) {
        binding.availabilityTimeTitle.isEnabled = availabilityTime.isCheckBoxEnabled
        // Custom rows get a fixed title; every other type takes its title resource from the type.
        if (availabilityTime.isCustom()) {
            binding.availabilityTimeTitle.setText(R.string.custom)
        } else {
            binding.availabilityTimeTitle.setText(availabilityTime.type.getTitleResId())
        }
    }

    internal fun toStatus(isChecked: Boolean): DayOfWeekAvailability =
        if (isChecked) {
            DayOfWeekAvailability.AVAILABLE
        } else {
            DayOfWeekAvailability.NOT_AVAILABLE
        }

    /**
     * The change listener is set before setupTimeCheckBox assigns isChecked, and its isPressed
     * check keeps that assignment from overwriting the status.
     */
    fun bind(availabilityTime: AvailabilityTime) {
        setupOnCheckedChanged(availabilityTime)
        setupItemLayout(availabilityTime)
        setupAvailabilityIcon(availabilityTime)
        binding.availabilityTimeInfo.text = formatTimeFrame(availabilityTime)
        setupTimeTitle(availabilityTime)
        setupTimeCheckBox(availabilityTime)
    }
}
