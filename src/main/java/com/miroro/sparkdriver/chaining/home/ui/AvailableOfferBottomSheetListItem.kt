/*
 * Renders one available offer as a card in a FlexibleAdapter list, sends the card's clicks to the
 * model's observers and counts down each second until the offer expires. bindViewHolder passes the
 * model to ViewHolder.bind, which resets the card and then sets the delivery icons, click
 * handlers, timer, disabled state and trip text, in that order. The countdown is an RxJava
 * interval on the computation scheduler, observed on the main thread. Its Disposable is kept on
 * the holder and also added to this item's compositeSubscription, and unbindViewHolder disposes it
 * so a recycled view gets no more ticks. Removal slides accepted offers off to the side and fades
 * all others.
 */
package com.miroro.sparkdriver.chaining.home.ui

import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.recyclerview.widget.RecyclerView

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.offer.ui.models.AvailableOfferCardUIModel
import com.miroro.sparkdriver.data.model.ObjectAndPosition
import com.miroro.sparkdriver.databinding.ItemAvailableOfferContainerBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getRemainingExpiryTimeString
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.getTimeRemaining
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.view.cardComponents.DriverDeliveryTypeItem
import com.miroro.sparkdriver.util.LogMessagesUtil

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.AnimatedViewHolder
import eu.davidea.viewholders.FlexibleViewHolder

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

/**
 * Handles UI for per offer display
 */
class AvailableOfferBottomSheetListItem(
    private val availableOfferCardUIModel: AvailableOfferCardUIModel
) : AbstractFlexibleItem<AvailableOfferBottomSheetListItem.ViewHolder>() {

    /**
     * Shared by every ViewHolder this item creates, since ViewHolder is an inner class; it
     * collects their countdown subscriptions, and offerExpired takes a finished one back out.
     */
    private val compositeSubscription = CompositeDisposable()

    /*
     * Items are equal when they hold equal offer models
     */
    override fun equals(other: Any?): Boolean {
        if (other is AvailableOfferBottomSheetListItem) {
            // Equality rests only on the model, so two items wrapping equal models count as the
            // same entry in the adapter.
            return other.availableOfferCardUIModel == availableOfferCardUIModel
        }
        return false
    }

    /*
     * Returns layout id for the view holder
     */
    override fun getLayoutRes(): Int {
        return R.layout.item_available_offer_container
    }

    /*
     * Hash of the offer model
     */
    override fun hashCode(): Int {
        // Matches equals, so items that are equal also hash alike.
        var result = availableOfferCardUIModel.hashCode()
        return result
    }

    /*
     * Binds viewHolder with data
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // Payloads are ignored, so every bind, including a partial update, redraws the whole card
        // from the model.
        holder.bind(availableOfferCardUIModel)
    }

    /*
     * Returns Viewholder for the class
     */
    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    /*
     * Disposes the holder's expiry timer when the view is unbound
     */
    override fun unbindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: AvailableOfferBottomSheetListItem.ViewHolder?,
        position: Int
    ) {
        super.unbindViewHolder(adapter, holder, position)
        // The holder may be null. Disposing here stops ticks that would otherwise keep updating
        // the accept button and later call offerExpired on a view already reused for another
        // offer.
        holder?.disposable?.dispose()
    }

    /**
     * Inner class so the timer code can reach the enclosing item's compositeSubscription.
     */
    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) : FlexibleViewHolder(containerView, adapter), AnimatedViewHolder {

        val context: Context = itemView.context
        /**
         * Starts as an empty Disposable so that clearCardState and setupExpiryTextWithTimer can
         * call dispose() before any timer has run.
         */
        var disposable: Disposable = Disposables.empty()
        /**
         * Set first in bind. The click lambdas read this property when a click happens, so they
         * always see the model most recently bound to this holder.
         */
        lateinit var uimodel: AvailableOfferCardUIModel

        private val binding = ItemAvailableOfferContainerBinding.bind(containerView)

        fun bind(uimodel: AvailableOfferCardUIModel) {
            this.uimodel = uimodel
            // Must run first: a recycled holder may still show the previous offer's overlay and
            // disabled text, or have its timer running. setOfferExpiredOrTaken runs after
            // setExpiryTime so the disabled state is drawn last.
            clearCardState()
            setUpDeliveryIcon(this.uimodel)
            setMoreInfoView(this.uimodel.openTripDetailsObserver)
            setAcceptButton(this.uimodel.acceptOfferObserver)
            setExpiryTime()
            // click on reject button
            binding.itemOffer.rejectButton.clickWithDebounce {
                // Both the trip id and flexibleAdapterPosition are read when the click happens,
                // not when bind runs, so the position reported is the current one.
                this.uimodel.rejectOfferObserver.onNext(
                    ObjectAndPosition<String>(
                        this.uimodel.tripId,
                        flexibleAdapterPosition
                    )
                )
            }
            setOfferExpiredOrTaken()
            setupIncludes(this.uimodel)
        }

        /*
        * Sets up accept button
        */
        private fun setAcceptButton(acceptOfferObserver: Observer<ObjectAndPosition<String>>) {
            // Clears the button's previous state before the accept text and background are applied
            // again.
            binding.itemOffer.acceptButton.reset()
            updateButtonView(R.string.accept_button, R.drawable.trip_button_states)
            binding.itemOffer.acceptButton.clickWithDebounce {
                acceptOfferObserver.onNext(
                    ObjectAndPosition<String>(
                        uimodel.tripId,
                        flexibleAdapterPosition
                    )
                )
            }
        }

        /*
        * Opens the trip details when the card is clicked
        */
        private fun setMoreInfoView(openTripDetailsObserver: PublishSubject<ObjectAndPosition<String>>) {
            // The whole card is the click target for opening trip details; the accept and reject
            // buttons have their own handlers.
            itemView.clickWithDebounce {
                openTripDetailsObserver.onNext(
                    ObjectAndPosition<String>(
                        uimodel.tripId,
                        flexibleAdapterPosition
                    )
                )
            }
        }

        private fun setUpDeliveryIcon(uiModel: AvailableOfferCardUIModel) {
            // A null list skips the map, and an empty one returns from let, so in both cases the
            // delivery type view is not set up.
            val deliveryTypeList = uiModel.deliveryTypeInfoList?.map {
                DriverDeliveryTypeItem(it)
            }?.toMutableList()
            deliveryTypeList?.let { deliveryList ->
                if (deliveryList.isEmpty()) return@let
                binding.itemOffer.includeTripLayout.deliveryTypeView.setupView(
                    uiModel.totalStopCountTitle,
                    uiModel.pickupAndDropOffStopCountTitle.orEmpty(),
                    deliveryList
                )
            }
        }

        /*
        * Called to setup the expiry time if offer is not expired or taken already
        */
        private fun setExpiryTime() {
            // Expired or taken cards get no timer; their button state is then handled by
            // setOfferExpiredOrTaken.
            if (shouldDisableCard().not()) {
                setupExpiryTextWithTimer()
            }
        }

        /*
        * Update offer card as disabled because offer is expired or taken
        */
        private fun setOfferExpiredOrTaken() {
            with(binding.itemOffer) {
                // Taken is checked before expired, so an offer that is both shows the taken
                // message.
                if (uimodel.isTakenAlready) {
                    disabledReasonTextView.text = this@ViewHolder.getString(R.string.offer_taken_card_error)
                    setCardDisableView()
                } else if (uimodel.isExpired) {
                    disabledReasonTextView.text = this@ViewHolder.getString(R.string.offer_expired)
                    setCardDisableView()
                }
            }
        }

        /*
        * Expires the offer if expiry time is up
        */
        private fun offerExpired() {
            // NO_POSITION means the holder is no longer placed in the adapter; in that case
            // nothing is reported or redrawn.
            if (flexibleAdapterPosition != RecyclerView.NO_POSITION) {
                // The observer is nullable, and a null one is simply skipped.
                uimodel.offerExpiryTimeObserver?.onNext(flexibleAdapterPosition)
                disposable.dispose()
                compositeSubscription.remove(disposable)
                // This redraws the card as disabled only if the model's flags now say expired or
                // taken.
                setOfferExpiredOrTaken()
            }
        }

        /*
        * Helper method to update the view according to new state
        */
        private fun updateButtonView(@StringRes textId: Int, @DrawableRes backgroundId: Int) {
            with(binding.itemOffer) {
                acceptButton.setBackgroundResource(backgroundId)
                acceptButton.setButtonText(textId)
            }
        }

        /*
        * Helper method to update the view when the offer card is disabled and all the
        * components are disabled except order details text
        */
        private fun setCardDisableView() {
            with(binding.itemOffer) {
                disabledReasonTextView.visible()
                binding.cardDisableOverlayView.visible()
                includeTripLayout.orderDetailsText.gone()
                // Also removes any timer progress still shown on the accept button.
                acceptButton.hideProgressView()
            }
        }

        /*
        * Helper method to check if offer card should be displayed as disabled or not
        */
        private fun shouldDisableCard(): Boolean {
            // A card counts as disabled when either flag is set.
            if (uimodel.isExpired || uimodel.isTakenAlready) {
                return true
            }
            return false
        }

        /*
        * Resets the card to its enabled state and stops the running timer
        */
        private fun clearCardState() {
            with(binding) {
                itemOffer.disabledReasonTextView.gone()
                cardDisableOverlayView.gone()
                itemOffer.includeTripLayout.orderDetailsText.visible()
                // Stops the previous offer's countdown before a new one can be started.
                disposable.dispose()
            }
        }

        /*
        * Sets up the expiry time and timer
        */
        private fun setupExpiryTextWithTimer() {
            // The interval below treats this value as a number of seconds.
            val timeRemaining: Long = uimodel.offerExpiryTime.getTimeRemaining()
            val acceptButtonView = binding.itemOffer.acceptButton
            val shouldDisplayTimer = uimodel.shouldDisplayTimer
            // Ensures that at most one countdown is running for this holder.
            disposable.dispose()
            if (shouldDisplayTimer) {
                acceptButtonView.showCircularProgressWithTimerText()
            } else {
                acceptButtonView.hideCircularProgressWithTimerText()
            }

            // If the value is zero or negative, no ticks are made and the offer is expired right
            // away in the else branch.
            if (timeRemaining > 0) {
                if (shouldDisplayTimer) {
                    acceptButtonView.setMaxProgress(timeRemaining)
                }
                // intervalRange(start 1, count timeRemaining, no initial delay, 1 s period): for
                // timeRemaining 3 it emits 1, 2, 3 at 0 s, 1 s and 2 s. The map then turns these
                // into 2, 1, 0, and the stream completes after the 0.
                val ticks = Observable.intervalRange(
                    1,
                    timeRemaining,
                    0,
                    1,
                    TimeUnit.SECONDS, Schedulers.computation()
                )
                // counts down the time left on the offer
                val countdown = RxJavaPlugins.onAssembly(ObservableMap(ticks) { x: Long -> timeRemaining - x })
                // The onSubscribe hook shows the progress view when the subscription starts, on
                // the thread that binds the card. The dispose hook does nothing.
                val timer = RxJavaPlugins.onAssembly(
                    ObservableDoOnLifecycle(countdown, { _: Disposable ->
                        if (shouldDisplayTimer) {
                            acceptButtonView.showProgressView()
                        }
                    }, Functions.EMPTY_ACTION)
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete {
                        // Runs on the main thread because it comes after observeOn. The countdown
                        // reaching 0 is what triggers expiry.
                        acceptButtonView.hideProgressView()
                        offerExpired()
                    }
                // LambdaObserver is itself a Disposable, so the same object is subscribed and then
                // stored as the holder's disposable.
                val timerObserver = LambdaObserver<Long>({
                    if (shouldDisplayTimer) {
                        // Each tick gives the seconds left, so the label and the progress go down
                        // from timeRemaining - 1 to 0 against the max set above.
                        acceptButtonView.setTimerText(it.getRemainingExpiryTimeString(context))
                        acceptButtonView.setUpdateProgress(it.toInt())
                    }
                }, {
                    // Errors are only logged. The stream ends without completing, so offerExpired
                    // is not called.
                    LogMessagesUtil.printErrorLog("AvailableOfferItemList", it, it.localizedMessage)
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                timer.subscribe(timerObserver)
                disposable = timerObserver
                compositeSubscription.add(disposable)
            } else {
                // With no time left, expiry is reported at once without starting a timer.
                offerExpired()
            }
        }

        /*
        * Sets up includes for each offer card ui model
        */
        private fun setupIncludes(uiModel: AvailableOfferCardUIModel) {
            with(binding.itemOffer.includeTripLayout) {
                // uimodel here is the same object as the uiModel parameter, because bind passes
                // this.uimodel.
                pickupTimeText.text = uimodel.offerStatusText
                offerPaysText.text = uimodel.offerPayLabel
                pickupPlaceText.text = uimodel.offerDestinationPlace
                // tags taxonomy
                tagsContainer.updateWithTags(uimodel.offerTagList)
                // The tags container is hidden when the taxonomy list is empty.
                tagsContainer.visibility = if (uimodel.offerTagList.getTagsTaxonomy().isNotEmpty()) View.VISIBLE else View.GONE

                // trip description
                orderDetailsText.text = uiModel.tripDescription
                // The wrapper layout shows when either section does, and each section follows its
                // own flag.
                val shouldShowIncludes = uiModel.showIncludesShopping || uiModel.showIncludesReturn
                includesLayout.visibility = if (shouldShowIncludes) View.VISIBLE else View.GONE
                includeShoppingLayout.visibility = if (uiModel.showIncludesShopping) View.VISIBLE else View.GONE
                includeReturnLayout.visibility = if (uiModel.showIncludesReturn) View.VISIBLE else View.GONE
            }
        }

        /*
        * No add animation
        */
        override fun animateAddImpl(listener: ViewPropertyAnimatorListener?, addDuration: Long, index: Int): Boolean {
            // Returns false, so this holder runs no add animation of its own.
            return false
        }

        /*
        * This is for removal of list item with animation
        */
        override fun animateRemoveImpl(listener: ViewPropertyAnimatorListener?, removeDuration: Long, index: Int): Boolean {
            when {
                // Accepted offers slide right by the root view's width. After a 200 ms delay the
                // slide lasts removeDuration - 200, so the whole move ends at removeDuration; for
                // 500 ms that is 200 + 300.
                uimodel.isOfferAccepted -> {
                    val viewPropertyAnimator = ViewCompat.animate(itemView)
                    val translation = itemView.rootView.width.toFloat()
                    viewPropertyAnimator.translationX(translation)
                    viewPropertyAnimator.setDuration(removeDuration - 200)
                    viewPropertyAnimator.setInterpolator(DecelerateInterpolator())
                    viewPropertyAnimator.setListener(listener)
                    viewPropertyAnimator.setStartDelay(200L)
                    viewPropertyAnimator.start()
                }
                else -> {
                    val viewPropertyAnimator = ViewCompat.animate(itemView)
                    // All other removed offers fade to transparent over the full removeDuration.
                    viewPropertyAnimator.alpha(0f)
                    viewPropertyAnimator.setDuration(removeDuration)
                    viewPropertyAnimator.setInterpolator(AccelerateInterpolator())
                    viewPropertyAnimator.setListener(listener)
                    viewPropertyAnimator.start()
                }
            }
            // Returns true in both branches, telling the adapter an animation was started and that
            // the listener will get its events.
            return true
        }

        /*
        * No setup before the add animation
        */
        override fun preAnimateAddImpl(): Boolean {
            // Returns false, so no view properties are set before an add.
            return false
        }

        /*
        * No setup before the remove animation
        */
        override fun preAnimateRemoveImpl(): Boolean {
            // Returns false, so no view properties are set before a removal.
            return false
        }
    }
}
