/*
 * A list row for FlexibleAdapter that shows an SMS template with a send button. bindViewHolder
 * gives the inner ViewHolder four things: the template, optional fill-in data, a shared
 * PublishSubject and the adapter position. The holder fills in the template. On a debounced click
 * it emits SendData, holding that position and the final text, to any subscriber of the subject.
 */
package com.miroro.swift.sortation.trips.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.SmsTemplateLayoutBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.swift.sortation.trips.SendData
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.subjects.PublishSubject

data class SmsTemplateItem(
    private val templateText: String,
    private val templateData: String? = null,
    private val clickObserver: PublishSubject<SendData>
) : AbstractFlexibleItem<SmsTemplateItem.ViewHolder>() {
    override fun getLayoutRes() = R.layout.sms_template_layout

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) = ViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>?
    ) {
        holder.bind(templateText, templateData, clickObserver, position)
    }

    inner class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(containerView, adapter, false) {
        private val binding = SmsTemplateLayoutBinding.bind(containerView)

        fun bind(templateText: String, templateData: String?, clickObserver: PublishSubject<SendData>, position: Int) {

            // Every %s is replaced by templateData, or removed when it is null. For example,
            // "Arriving in %s min" with "5" becomes "Arriving in 5 min", and with null becomes
            // "Arriving in  min".
            val text = templateData?.let { templateText.replace("%s", it) } ?: templateText.replace("%s", "")
            binding.smsTemplate.text = text
            // The position and text are captured when the row is bound, so a click reports the
            // values from the last bind.
            binding.sendText.clickWithDebounce { clickObserver.onNext(SendData(position, text)) }
        }
    }
}
