/*
 * RecyclerView item for an available offer card in a FlexibleAdapter list. The item only holds its
 * AvailableOfferCardUIModel; binding hands it to the ViewHolder, which sets up the countdown,
 * body, tags, stop summaries and accept/reject buttons. User actions are pushed into the model's
 * observers together with the trip id and adapter position. The countdown runs even when hidden,
 * so expiry still disables the buttons and notifies the model. The holder remembers the model it
 * last bound, both to skip resetting the progress maximum on rebinding and to choose its removal
 * animation.
 */
package com.miroro.sparkdriver.features.home.ui

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.recyclerview.widget.RecyclerView

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.home.ui.models.StopSummaryListItemUIModel
import com.miroro.sparkdriver.chaining.offer.ui.models.AvailableOfferCardUIModel
import com.miroro.sparkdriver.data.model.ObjectAndPosition
import com.miroro.sparkdriver.databinding.AvailableOfferCardV2Binding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.disable
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.setFromHtml
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.home.ui.stops_summary.StopsSummaryAdapter
import com.miroro.sparkdriver.ui.view.cardComponents.OfferCountDownView
import com.miroro.sparkdriver.ui.view.cardComponents.TripSummaryView

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.AnimatedViewHolder
import eu.davidea.viewholders.FlexibleViewHolder

class AvailableOfferListItemV2(private val model: AvailableOfferCardUIModel) : AbstractFlexibleItem<AvailableOfferListItemV2.ViewHolder>() {
    override fun getLayoutRes() = R.layout.available_offer_card_v2

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>?>) = AvailableOfferListItemV2.ViewHolder(view, adapter)

    /**
     * Payloads are ignored, so every bind, partial or not, rebinds the whole card.
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder?>?>, holder: ViewHolder, position: Int, payloads: MutableList<Any?>?) {
        holder.bind(model)
    }

    /**
     * Equality is by model identity: two items match only when wrapping the same model instance,
     * which stays consistent with hashCode since one instance has one hash.
     */
    override fun equals(other: Any?) = model === (other as? AvailableOfferListItemV2)?.model

    override fun hashCode() = model.hashCode()

    class ViewHolder(private val containerView: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(containerView, adapter), AnimatedViewHolder {

        private val binding = AvailableOfferCardV2Binding.bind(containerView)

        // Latest bound model, read by animateRemoveImpl to choose the removal animation.
        private var model: AvailableOfferCardUIModel? = null

        // Compared with equals in setup and set only after bind finishes, so the check sees the
        // previous bind.
        private var previouslyBoundModel: AvailableOfferCardUIModel? = null

        fun setup(
            countDownView: OfferCountDownView,
            model: AvailableOfferCardUIModel
        ) {
            // Progress maximum is only set up when a different model gets bound
            if (previouslyBoundModel != model && model.shouldDisplayTimer) {
                countDownView.setupProgressMaximum(model.offerExpiryTime)
            }

            // Both branches register the same expiry callback with the model's timerSubscriptions;
            // the boolean passed back is stored on the model before the buttons are disabled.
            // Without UI the deadline still fires while the header is gone.
            if (model.shouldDisplayTimer) {
                countDownView.setupDeadline(model.offerExpiryTime, {
                    model.isOfferExpiredWhileInBackground = it
                    onOfferExpiry(model)
                }, model.timerSubscriptions)
                countDownView.visible()
            } else {
                countDownView.setupDeadlineWithoutUI(model.offerExpiryTime, {
                    model.isOfferExpiredWhileInBackground = it
                    onOfferExpiry(model)
                }, model.timerSubscriptions)
                countDownView.gone()
            }
        }

        fun bind(
            model: AvailableOfferCardUIModel
        ) {
            this.model = model

            // Order matters: setup must run before previouslyBoundModel is updated below.
            setup(binding.offerCountdownHeader, model)

            setupBody(model)

            setupActions(model)

            previouslyBoundModel = model
        }

        private fun setupBody(model: AvailableOfferCardUIModel) {
            binding.body.apply {
                estimateValue.text = model.offerPayLabel

                clickableLayout.clickWithDebounce {
                    // Position is read at click time, so it reflects moves since binding.
                    model.openTripDetailsObserver.onNext(ObjectAndPosition(model.tripId, flexibleAdapterPosition))
                }

                setupTripSummary(tripSummary, model)

                // A null list hides the stops list; a non-null one, even empty, shows it with a
                // fresh adapter on every bind.
                setup(stopSummaryContainer, model.otherStopsSummaries)

                // If there are no tags, hide it. Otherwise, update tags data
                if (model.offerTagList.getTagsTaxonomy().isEmpty()) {
                    tagsContainer.gone()
                } else {
                    tagsContainer.updateWithTags(model.offerTagList)
                    tagsContainer.visible()
                }
            }
        }

        private fun setupActions(
            model: AvailableOfferCardUIModel
        ) {
            // Hidden buttons keep whatever listeners an earlier bind set, but cannot be clicked
            // while GONE.
            if (!model.isOfferInteractionEnabledOnHomeScreen) {
                binding.rejectionButton.gone()
                binding.acceptanceButton.gone()
                return
            }

            binding.rejectionButton.visible()
            binding.acceptanceButton.visible()
            // Re-enabled on each bind because onOfferExpiry may have disabled them for an earlier
            // model on this recycled holder.
            binding.rejectionButton.enable()
            binding.acceptanceButton.enable()
            binding.rejectionButton.clickWithDebounce {
                model.rejectOfferObserver.onNext(ObjectAndPosition(model.tripId, flexibleAdapterPosition))
            }
            binding.acceptanceButton.clickWithDebounce {
                model.acceptOfferObserver.onNext(ObjectAndPosition(model.tripId, flexibleAdapterPosition))
            }
        }

        private fun setup(
            stopSummariesRecyclerView: RecyclerView,
            otherStopsSummaries: List<StopSummaryListItemUIModel>?
        ) =
            if (otherStopsSummaries == null) stopSummariesRecyclerView.gone()
            else {
                stopSummariesRecyclerView.visible()
                stopSummariesRecyclerView.adapter = StopsSummaryAdapter(otherStopsSummaries)
            }

        // Buttons stay disabled until the next bind re-enables them; the expiry observer is
        // optional and skipped when null.
        private fun onOfferExpiry(model: AvailableOfferCardUIModel) {
            binding.acceptanceButton.disable()
            binding.rejectionButton.disable()
            model.offerRedesignOfferExpiryObserver?.onNext(model)
        }

        private fun setupTripSummary(
            tripSummaryView: TripSummaryView,
            model: AvailableOfferCardUIModel
        ) {
            tripSummaryView.stopCount.setFromHtml(model.totalStopCountTitle)
            tripSummaryView.distance.setFromHtml(model.estimatedDistance)
            // The duration is wrapped in the text_with_bullet format before HTML parsing.
            tripSummaryView.time.setFromHtml(
                tripSummaryView.getString(R.string.text_with_bullet, model.tripDuration)
            )
        }

        fun getContainerView(): View {
            return containerView
        }

        // No pre-animation setup for add or remove.
        override fun preAnimateAddImpl(): Boolean {
            return false
        }

        override fun preAnimateRemoveImpl(): Boolean {
            return false
        }

        // Returns false: this holder runs no add animation of its own.
        override fun animateAddImpl(listener: ViewPropertyAnimatorListener?, addDuration: Long, index: Int): Boolean {
            return false
        }

        // The slide waits 200 ms and runs for removeDuration minus 200, so the total still equals
        // removeDuration: 500 gives a 200 ms wait, then a 300 ms slide across the root view's
        // width. The listener passed in is attached to either animation.
        override fun animateRemoveImpl(listener: ViewPropertyAnimatorListener?, removeDuration: Long, index: Int): Boolean {
            // Accepted - swipe to right out of screen
            if(model?.isOfferAccepted == true) {
                ViewCompat.animate(itemView).apply {
                    translationX(itemView.rootView.width.toFloat())
                    setDuration(removeDuration - 200)
                    setInterpolator(DecelerateInterpolator())
                    setListener(listener)
                    setStartDelay(200)
                    start()
                }
            }
            // Not accepted - fade out
            else {
                ViewCompat.animate(itemView).apply {
                    alpha(0F)
                    setDuration(removeDuration)
                    setInterpolator(AccelerateInterpolator())
                    setListener(listener)
                    start()
                }
            }
            // True reports that this holder started its own removal animation.
            return true
        }
    }
}
