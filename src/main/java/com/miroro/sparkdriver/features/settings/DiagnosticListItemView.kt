/*
 * FlexibleAdapter list item that shows one DiagnosticDetail using the item_diagnostic layout. The
 * adapter gets a ViewHolder from the item, and bindViewHolder passes the detail to
 * ViewHolder.bind. bind sets the texts and switches the spinner, indicator icon and sub-label by
 * status. Equality and hash code come from the wrapped detail, so items with the same label, error
 * text and status count as the same item.
 */
package com.miroro.sparkdriver.features.settings

import android.view.View

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ItemDiagnosticBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.settings.DiagnosticStatus.DIAGNOSTICS_COMPLETE
import com.miroro.sparkdriver.features.settings.DiagnosticStatus.DIAGNOSTICS_ERROR
import com.miroro.sparkdriver.features.settings.DiagnosticStatus.DIAGNOSTICS_LOADING
import com.miroro.sparkdriver.features.settings.DiagnosticStatus.DIAGNOSTICS_WARNING

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class DiagnosticListItemView(private val diagnostics: DiagnosticDetail) :
    AbstractFlexibleItem<DiagnosticListItemView.ViewHolder>() {
    override fun getLayoutRes(): Int = R.layout.item_diagnostic

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.bind(diagnostics)
    }

    /**
     * Data class equality compares all three fields; for anything that is not a
     * DiagnosticListItemView the safe cast gives null, which never equals this item's non-null
     * detail.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? DiagnosticListItemView)?.diagnostics == this.diagnostics
    }

    override fun hashCode(): Int {
        return diagnostics.hashCode()
    }

    class ViewHolder(val containerView: View, adapter: FlexibleAdapter<IFlexible<*>>) :
        FlexibleViewHolder(containerView, adapter, false) {
        /**
         * The binding is created once per holder and reused on each bind as rows are recycled.
         */
        private val binding = ItemDiagnosticBinding.bind(containerView)
        fun bind(diagnostics: DiagnosticDetail) {
            binding.tvDiagnosticLabel.text = diagnostics.label
            // Set even when the status hides the sub-label; a null errorDetail clears the text
            // left by a previous row.
            binding.tvDiagnosticSubLabel.text = diagnostics.errorDetail

            // Each branch sets the visibility of all three status views, since a recycled holder
            // may still show the previous row's state. Loading shows only the spinner, error and
            // warning show the icon and sub-label, and complete shows only the check icon.
            when (diagnostics.status) {
                DIAGNOSTICS_LOADING -> {
                    binding.diagnosticProgress.visible()
                    binding.ivIndicatorIcon.gone()
                    binding.tvDiagnosticSubLabel.gone()
                }

                DIAGNOSTICS_ERROR -> {
                    binding.diagnosticProgress.gone()
                    binding.ivIndicatorIcon.visible()
                    binding.tvDiagnosticSubLabel.visible()
                    binding.ivIndicatorIcon.setImageResource(R.drawable.ic_exclamation_point)
                }

                DIAGNOSTICS_WARNING -> {
                    binding.diagnosticProgress.gone()
                    binding.ivIndicatorIcon.visible()
                    binding.tvDiagnosticSubLabel.visible()
                    binding.ivIndicatorIcon.setImageResource(R.drawable.ic_warning_orange)
                }

                DIAGNOSTICS_COMPLETE -> {
                    binding.diagnosticProgress.gone()
                    binding.ivIndicatorIcon.visible()
                    binding.tvDiagnosticSubLabel.gone()
                    binding.ivIndicatorIcon.setImageResource(R.drawable.ic_success_check)
                }
            }
        }
    }
}
