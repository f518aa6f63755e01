/*
 * A card section listing stop counts above a row of delivery-type icons. It reuses the same
 * inflated layout as DeliveryTypeView, with a decorated image list backed by an AppAdapter.
 * setupView writes the two count strings into the title and subtitle and passes the caller's
 * ready-built items to the adapter.
 */
package com.miroro.sparkdriver.ui.view.cardComponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import com.miroro.sparkdriver.databinding.DeliveryTypeViewBinding
import com.miroro.sparkdriver.features.AppAdapter

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

class DriverDeliveryTypeView @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = DeliveryTypeViewBinding.inflate(LayoutInflater.from(context), this, true)

	/**
	 * The layout editor gets no lifecycle; at runtime the context must be a LifecycleOwner or the
	 * cast throws.
	 */
	private val adapter = AppAdapter(lifecycle = if (isInEditMode) null else (context as LifecycleOwner).lifecycle)

	private fun setupPickupDropOffStopCountTitle(pickupAndDropOffStopCount: String) {
		binding.subTitle.text = pickupAndDropOffStopCount
	}

	private fun setupStopCountDetails(totalStopCount: String) {
		binding.title.text = totalStopCount
	}

	init {
		binding.imageList.addItemDecoration(DeliveryTypeDecorator())
		binding.imageList.adapter = adapter
	}

	/**
	 * The count strings are shown exactly as given, and the item list replaces the adapter's whole
	 * data set on each call.
	 */
	fun setupView(totalStopCount:String, pickupAndDropOffStopCount:String, serviceTypeList: List<AbstractFlexibleItem<*>>) {
		setupStopCountDetails(totalStopCount)
		setupPickupDropOffStopCountTitle(pickupAndDropOffStopCount)
		adapter.updateDataSet(serviceTypeList)
	}
}
