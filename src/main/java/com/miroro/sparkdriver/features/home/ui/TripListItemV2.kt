/*
 * Renders one trip card in a FlexibleAdapter list, optionally grouped under a ListHeader section.
 * The item holds a TripCardUiModel, and bindViewHolder hands it to the ViewHolder. The ViewHolder
 * fills the card body, trip summary, nested stop list and tags, then sets up the start or resume
 * button. Taps are not handled here: they are pushed into observers carried by the model, with a
 * body tap asking for details and a button tap asking to start.
 */
package com.miroro.sparkdriver.features.home.ui

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.home.ui.models.StopSummaryListItemUIModel
import com.miroro.sparkdriver.chaining.home.ui.models.TripCardUiModel
import com.miroro.sparkdriver.databinding.TripCardV2Binding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getDrawable
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.setFromHtml
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.home.ui.stops_summary.StopsSummaryAdapter
import com.miroro.sparkdriver.ui.ListHeader
import com.miroro.sparkdriver.ui.view.cardComponents.TripSummaryView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class TripListItemV2(
    private val model: TripCardUiModel,
    val listHeader: ListHeader? = null
) :
    AbstractSectionableItem<TripListItemV2.ViewHolder, ListHeader>(listHeader) {

    class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<*>
    ) : FlexibleViewHolder(containerView, adapter) {

        private val binding = TripCardV2Binding.bind(containerView)

        /**
         * A null list hides the nested RecyclerView; any non-null list, even an empty one, shows
         * it with a fresh StopsSummaryAdapter on every bind.
         */
        private fun setup(recyclerView: RecyclerView, models: List<StopSummaryListItemUIModel>?) {
            when (models) {
                null -> recyclerView.gone()
                else -> recyclerView.run {
                    visible()
                    adapter = StopsSummaryAdapter(models)
                }
            }
        }

        private fun setupBody(model: TripCardUiModel) {
            binding.body.estimateValue.text = model.estimatedPayLabel
            binding.body.buttonDetailsCta.visibility =
                if (model.hasTripStarted) View.GONE else View.VISIBLE
            // Views are recycled, so the else branch clears the listener; otherwise a started trip
            // shown in a view reused from an unstarted card would still open details.
            if (!model.hasTripStarted) {
                binding.body.clickableLayout.clickWithDebounce {
                    // Emits the trip id with whether this is the first card, for example Pair(id,
                    // true) for the top card.
                    model.openTripDetailsObserver.onNext(
                        Pair(model.tripId, model.isFirstCard)
                    )
                }
            } else {
                binding.body.clickableLayout.setOnClickListener(null)
            }
            setupTripSummary(binding.body.tripSummary, model)
            setup(binding.body.stopSummaryContainer, model.otherStopsSummaries)
            // Tags show only when the taxonomy list is non-empty; otherwise the container is
            // hidden so a recycled view drops earlier tags.
            if (model.tripTagList.getTagsTaxonomy().isNotEmpty()) {
                binding.body.tagsContainer.run {
                    updateWithTags(model.tripTagList)
                    visible()
                }
            } else binding.body.tagsContainer.gone()
        }

        private fun setupCta(button: Button, model: TripCardUiModel) {
            // The click always emits just the trip id; hasTripStarted only changes the button's
            // background and label below, not what is sent.
            button.clickWithDebounce {
                model.startTripObserver.onNext(model.tripId)
            }
            // Only the first card gets an enabled button, so only that trip can be started or
            // resumed from the list.
            button.isEnabled = model.isFirstCard
            if (model.hasTripStarted) {
                button.background = button.getDrawable(R.drawable.btn_blue_31)
                button.setText(R.string.resume_trip)
            } else {
                button.background = button.getDrawable(R.drawable.btn_dark_blue_56_states)
                button.setText(R.string.start_trip)
            }
        }

        private fun setupTripSummary(summary: TripSummaryView, model: TripCardUiModel) {
            summary.stopCount.setFromHtml(model.totalStopCountTitle)
            summary.distance.setFromHtml(model.tripSummaryText)
            // With no estimated time the time row is hidden rather than left showing a previous
            // card's value.
            model.estimatedTime?.let {
                summary.time.visible()
                summary.time.setFromHtml(summary.getString(R.string.text_with_bullet, it))
            } ?: summary.time.gone()
        }

        fun bind(model: TripCardUiModel) {
            setupBody(model)
            setupCta(binding.ctaButton, model)
        }
    }

    override fun getLayoutRes(): Int = R.layout.trip_card_v2

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    /**
     * Payloads are ignored, so every bind, partial or full, redraws the whole card.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.bind(model)
    }

    /**
     * Two items are equal only when they hold the very same model instance, not an equal copy;
     * hashCode stays consistent because one instance always has one hash code.
     */
    override fun equals(other: Any?): Boolean = model === (other as? TripListItemV2)?.model

    override fun hashCode(): Int = model.hashCode()
}
