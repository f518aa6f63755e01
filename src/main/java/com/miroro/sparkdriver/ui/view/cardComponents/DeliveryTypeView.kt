/*
 * A titled card section that shows a single delivery-type icon for one start point. During
 * construction it inflates the shared layout and attaches the spacing decorator and an AppAdapter
 * to the image list. setupView then picks the title and replaces the adapter's data with one
 * DeliveryTypeItemList.
 */
package com.miroro.sparkdriver.ui.view.cardComponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.ServiceType
import com.miroro.sparkdriver.data.model.trip.DeliveryStartPoint
import com.miroro.sparkdriver.databinding.DeliveryTypeViewBinding
import com.miroro.sparkdriver.extensions.isReturn
import com.miroro.sparkdriver.features.AppAdapter

import eu.davidea.flexibleadapter.items.IFlexible

class DeliveryTypeView @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = DeliveryTypeViewBinding.inflate(LayoutInflater.from(context), this, true)

	/**
	 * In the layout editor no lifecycle is passed; at runtime the context is cast to
	 * LifecycleOwner, and any other context throws ClassCastException.
	 */
	private val adapter = AppAdapter(lifecycle = if (isInEditMode) null else (context as LifecycleOwner).lifecycle)

	@StringRes
	private fun getTitleByServiceType(serviceType: ServiceType):Int {
		return when (serviceType) {
			ServiceType.PICKING_DELIVERY -> R.string.shopping_and_delivery
			ServiceType.PICKING -> R.string.shopping
			ServiceType.DELIVERY -> R.string.delivery
		}
	}

	@StringRes
	private fun getTitleForReturns():Int {
		return R.string.returns
	}

	/**
	 * A return start point always gets the returns title, whatever the service type; for example,
	 * a return with DELIVERY shows "returns" and not "delivery".
	 */
	private fun setupTitle(deliveryStartPoint: DeliveryStartPoint, serviceType: ServiceType) {
		@StringRes
		val title = if(deliveryStartPoint.isReturn) getTitleForReturns() else getTitleByServiceType(serviceType)
		binding.title.setText(title)
	}

	/**
	 * This block runs after the binding and adapter initializers above, so both already exist when
	 * it wires the list.
	 */
	init {
		binding.imageList.addItemDecoration(DeliveryTypeDecorator())
		binding.imageList.adapter = adapter
	}

	fun setupView(deliveryStartPoint: DeliveryStartPoint, serviceType: ServiceType) {
		setupTitle(deliveryStartPoint, serviceType)

		val itemList = ArrayList<IFlexible<*>>()
		// The list always holds exactly one item, which replaces whatever the adapter showed
		// before.
		itemList.add(DeliveryTypeItemList(deliveryStartPoint))

		adapter.updateDataSet(itemList)
	}
}
