/*
 * Provides one settings row for a FlexibleAdapter list, showing a label and pushing that label
 * into a shared subject when the row is clicked. One observer can therefore tell rows apart by
 * their text alone. Equality and hashing also use only the label, so two items with the same text
 * count as the same item to the adapter.
 */
package com.miroro.sparkdriver.features.settings

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.SettingsListItemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getString
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.subjects.PublishSubject

class SettingsListItemView(
        val itemLabel: String,
        private val itemClickObserver: PublishSubject<String>):
        AbstractFlexibleItem<SettingsListItemView.ViewHolder>() {

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: MutableList<Any>?) {
        holder.bind(itemLabel, itemClickObserver)
    }

    public override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder = ViewHolder(view, adapter)

    /**
     * The click subject is ignored, so items sharing a label are equal even if they report to
     * different observers.
     */
    override fun equals(other: Any?): Boolean {
        if (other is SettingsListItemView) {
            return other.itemLabel == itemLabel
        }
        return false
    }

    override fun getLayoutRes(): Int = R.layout.settings_list_item

    override fun hashCode(): Int = itemLabel.hashCode()

    class ViewHolder constructor(val containerView: View, adapter: FlexibleAdapter<IFlexible<*>>):
            FlexibleViewHolder(containerView, adapter, false) {
        
        private val binding = SettingsListItemBinding.bind(containerView)

        // Runs on every rebind and sets a new click handler on the container each time.
        fun bind(label: String, infoClickObserver: PublishSubject<String>) {
            binding.settingLabel.text = label
            // The logout entry has no navigation indicator.
            binding.indicatorImageView.visibility = if(label == getString(R.string.action_logout)) {
                View.GONE} else {
                View.VISIBLE}
            binding.listItemContainer.clickWithDebounce {
                // The emitted value is the displayed label, so subscribers must match on text
                // rather than on position.
                infoClickObserver.onNext(label)
            }
        }
    }
}
