/*
 * Draws one row of the task checklist, made of a logo, title, subtitle and a verified/not-verified
 * radio pair, from a `TaskValidationResources` bundle. Each row reports taps through two RxJava
 * subjects passed in by whoever builds it: the tapped row's position and the verified flag for its
 * `TaskValidationType`. `bindViewHolder` hands the item's fields to `ViewHolder.bind`, which fills
 * the views and wires the radio buttons again on each bind.
 */
package com.miroro.sparkdriver.features.trips.orderValidation

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.trip.TaskValidationResources
import com.miroro.sparkdriver.data.model.trip.TaskValidationType
import com.miroro.sparkdriver.databinding.ItemDigitalDeliveryTaskValidationBinding
import com.miroro.sparkdriver.extensions.getString
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.extensions.FlexibleViewHolder
import io.reactivex.subjects.Subject

/**
 * With the default `paymentUponDelivery` of 0.0, the title is shown without an amount.
 */
class DigitalDeliveryTaskValidationAdapterItem(
    private val taskValidationResources: TaskValidationResources,
    private val taskValidationType: TaskValidationType,
    private val validationObserver: Subject<Pair<Boolean, TaskValidationType>>,
    private val notifyDataChangedObserver: Subject<Int>,
    private val paymentUponDelivery: Double = 0.0,

) : AbstractFlexibleItem<DigitalDeliveryTaskValidationAdapterItem.ViewHolder>() {

    /**
     * Payloads are ignored, so every bind redraws the whole row.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.bind(
            position = position,
            taskValidationResources = taskValidationResources,
            taskValidationType = taskValidationType,
            validationObserver = validationObserver,
            notifyDataChangedObserver = notifyDataChangedObserver,
            paymentUponDelivery = paymentUponDelivery
        )
    }

    inner class ViewHolder(val containerView: View, adapter: FlexibleAdapter<IFlexible<*>>) :
        FlexibleViewHolder(containerView, adapter, true) {

        /**
         * The binding is created once per holder and reused each time a recycled row is bound
         * again.
         */
        private val binding = ItemDigitalDeliveryTaskValidationBinding.bind(containerView)

        // Each radio button reports the clicked row, then the verification result for its type
        private fun setItemClick(
            position: Int,
            taskValidationType: TaskValidationType,
            notifyDataChangedObserver: Subject<Int>,
            validationObserver: Subject<Pair<Boolean, TaskValidationType>>
        ) {
            // The position captured here is the one from the last bind, and it is sent on the
            // notify subject for this row.
            binding.radioButtonVerified.setOnClickListener {
                notifyDataChangedObserver.onNext(position)
                validationObserver.onNext(Pair(true, taskValidationType))
            }
            binding.radioButtonNotVerified.setOnClickListener {
                notifyDataChangedObserver.onNext(position)
                validationObserver.onNext(Pair(false, taskValidationType))
            }
        }

        /**
         * For example, 12.5 goes to `getString(title, 12.5)`, which fills the amount into the
         * title string. A value of 0.0 or below uses the plain title.
         */
        private fun setTitleText(paymentUponDelivery: Double, title: Int) {
            binding.digitalDeliveryTaskValidationTitle.text = if (paymentUponDelivery > 0) {
                getString(title, paymentUponDelivery)
            } else {
                getString(title)
            }
        }

        /**
         * `setOnClickListener` replaces any earlier listener, so a recycled holder drops the
         * previous row's handlers when it is bound again.
         */
        fun bind(
            position: Int,
            taskValidationResources: TaskValidationResources,
            taskValidationType: TaskValidationType,
            validationObserver: Subject<Pair<Boolean, TaskValidationType>>,
            notifyDataChangedObserver: Subject<Int>,
            paymentUponDelivery: Double
        ) {
            binding.digitalDeliveryTaskValidationLogo.setImageResource(taskValidationResources.img)
            binding.digitalDeliveryTaskValidationSubtitle.setText(taskValidationResources.subTitle)
            binding.radioButtonVerified.setText(taskValidationResources.verifiedText)
            binding.radioButtonNotVerified.setText(taskValidationResources.notVerifiedText)
            setTitleText(paymentUponDelivery, taskValidationResources.title)
            setItemClick(
                position,
                taskValidationType,
                notifyDataChangedObserver,
                validationObserver
            )
        }
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): DigitalDeliveryTaskValidationAdapterItem.ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_digital_delivery_task_validation
    }

    /**
     * Only the resources are compared: two items with equal resources are equal even if their
     * type, subjects or amount differ. A null or a foreign object casts to null and gives false.
     */
    override fun equals(other: Any?): Boolean {
        val item = other as? DigitalDeliveryTaskValidationAdapterItem
        return item?.taskValidationResources == taskValidationResources
    }

    /**
     * Hashes the same field that `equals` compares, so equal items always share a hash.
     */
    override fun hashCode(): Int {
        return taskValidationResources.hashCode()
    }
}
