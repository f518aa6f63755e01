/*
 * Shows today's availability line for freelancer drivers only; setupView hides the whole view for
 * any other driver and otherwise picks one of two strings.
 */
package com.miroro.sparkdriver.features.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.databinding.AvailabilityTextViewBinding
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible

class AvailabilityTextView : LinearLayout {

    private var binding: AvailabilityTextViewBinding =
        AvailabilityTextViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, defStyle = 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    fun setupView(todaysAvailabilityText : String?, driver: Driver) {
        // Returns early, so a hidden view keeps its old text.
        if (!driver.isSparkFreelancer) {
            gone()
            return;
        }
        visible()
        // Null and empty both count as no availability: "9:00-17:00" is passed into the
        // availability_today format, while "" gives no_availability_today.
        val textToShow = if(todaysAvailabilityText != null && todaysAvailabilityText.isNotEmpty())
             getString(R.string.availability_today, todaysAvailabilityText)
        else
             getString(R.string.no_availability_today)
        binding.availabilityText.text = textToShow;
    }
}
