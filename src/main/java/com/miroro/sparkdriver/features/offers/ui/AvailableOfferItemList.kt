/*
 * Renders one available offer card as a sectionable FlexibleAdapter item under an offer header,
 * and runs a per-card countdown until the offer expires. The item holds the UI model and a
 * CompositeDisposable. Its inner ViewHolder's bind fills the card's text, tags, delivery icons and
 * includes. It wires the accept, reject and details clicks to observers carried by the model, and
 * starts a countdown that ticks on the computation scheduler and updates views on the main thread.
 * When the countdown completes, or no time is left at bind, the holder reports its adapter
 * position to the model's expiry observer and may grey out the card. Unbinding clears the item's
 * subscriptions, and equality and hashing follow the UI model alone.
 */
package com.miroro.sparkdriver.features.offers.ui

import io.reactivex.subjects.PublishSubject
import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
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
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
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
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.observable.ObservableDoAfterNext
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The header becomes this item's section header, and the UI model is the only state that takes
 * part in equality.
 */
class AvailableOfferItemList(
    headerItem: AvailableOfferHeaderListItem,
    val availableOfferCardUIModel: AvailableOfferCardUIModel,
) : AbstractSectionableItem<AvailableOfferItemList.ViewHolder, AvailableOfferHeaderListItem>(headerItem) {
    /**
     * Collects the countdowns started by holders that this item created, since ViewHolder is an
     * inner class and reaches this field through its creating item; it is cleared, not disposed,
     * so it can accept new timers after an unbind.
     */
    private val compositeSubscription = CompositeDisposable()

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>,
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any?>,
    ) {
        // Payloads are ignored, so every bind rebuilds the whole card and restarts its countdown.
        holder.bind(availableOfferCardUIModel)
    }

    override fun unbindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
    ) {
        // Disposes every countdown stored in this item's set, so none of them ticks or fires its
        // expiry callback into the view after unbinding.
        compositeSubscription.clear()
    }

    /**
     * Must stay consistent with hashCode below; both delegate to the UI model.
     */
    override fun equals(other: Any?): Boolean =
        (other as? AvailableOfferItemList)?.availableOfferCardUIModel == availableOfferCardUIModel

    override fun getLayoutRes(): Int {
        return R.layout.item_available_offer_container
    }

    override fun hashCode(): Int {
        return availableOfferCardUIModel.hashCode()
    }

    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>,
    ) : FlexibleViewHolder(containerView, adapter), AnimatedViewHolder {
        /**
         * Used to format the remaining time shown on the accept button.
         */
        private val context: Context = itemView.context

        private val binding: ItemAvailableOfferContainerBinding =
            ItemAvailableOfferContainerBinding.bind(containerView)

        /**
         * Set first in bind; the click lambdas and the timer read it when they fire, so they see
         * the most recently bound model.
         */
        private lateinit var uimodel: AvailableOfferCardUIModel

        /**
         * Current expiry timer subscription; it is also added to the item's composite subscription.
         */
        private var disposable: Disposable = Disposables.empty()

        /**
         * flexibleAdapterPosition is read at call time, and a null expiry observer skips the
         * report. The card is disabled only if the model already says taken or expired, because
         * this method sets neither flag.
         */
        private fun offerExpired() {
            uimodel.offerExpiryTimeObserver?.onNext(flexibleAdapterPosition)
            setOfferExpiredOrTaken()
        }

        private fun getDescriptionForCards(availableOfferCardUIModel: AvailableOfferCardUIModel): String? {
            return availableOfferCardUIModel.tripDescription
        }

        /**
         * The button is reset and relabelled on every bind, because the holder may still carry
         * another card's button state. A click sends the trip id and the position at click time.
         */
        private fun setAcceptButton(acceptOfferObserver: Observer<ObjectAndPosition<String>>) {
            binding.itemOffer.acceptButton.reset()
            updateButtonView(
                R.string.accept_button,
                R.drawable.trip_button_states,
            )
            binding.itemOffer.acceptButton.clickWithDebounce {
                acceptOfferObserver.onNext(
                    ObjectAndPosition(
                        data = uimodel.tripId,
                        position = flexibleAdapterPosition,
                    ),
                )
            }
        }

        /**
         * Taken is checked first, so a model that is both taken and expired shows the taken
         * message. If neither flag is set, nothing changes and the state from clearCardState
         * remains.
         */
        private fun setOfferExpiredOrTaken() {
            with(binding.itemOffer.disabledReasonTextView) {
                when {
                    uimodel.isTakenAlready -> {
                        text = getString(R.string.offer_taken_card_error)
                        setCardDisableView()
                    }
                    uimodel.isExpired -> {
                        text = getString(R.string.offer_expired)
                        setCardDisableView()
                    }
                }
            }
        }

        /**
         * Exact inverse of setCardDisableView; bind calls it first so a reused holder never keeps
         * a previous card's overlay or reason text.
         */
        private fun clearCardState() {
            binding.itemOffer.disabledReasonTextView.gone()
            binding.cardDisableOverlayView.gone()
            binding.itemOffer.includeTripLayout.orderDetailsText.visible()
        }

        /**
         * Also hides the accept button's progress view, so a disabled card shows no running timer
         * progress.
         */
        private fun setCardDisableView() {
            binding.itemOffer.disabledReasonTextView.visible()
            binding.cardDisableOverlayView.visible()
            binding.itemOffer.includeTripLayout.orderDetailsText.gone()
            binding.itemOffer.acceptButton.hideProgressView()
        }

        private fun setMoreInfoView(openTripDetailsObserver: PublishSubject<ObjectAndPosition<String>>) {
            // The whole item view is the click target for opening trip details.
            itemView.clickWithDebounce {
                openTripDetailsObserver.onNext(
                    ObjectAndPosition(
                        data = uimodel.tripId,
                        position = flexibleAdapterPosition,
                    ),
                )
            }
        }

        private fun setUpDeliveryIcon(availableOfferCardUIModel: AvailableOfferCardUIModel) {
            val deliveryTypeItemList = mutableListOf<DriverDeliveryTypeItem>()
            // With a null or empty list, nothing is passed to deliveryTypeView.
            if (availableOfferCardUIModel.deliveryTypeInfoList.isNullOrEmpty()) {
                return
            }
            for (deliveryTypeInfo in availableOfferCardUIModel.deliveryTypeInfoList) {
                deliveryTypeItemList.add(
                    DriverDeliveryTypeItem(
                        deliveryTypeInfo = deliveryTypeInfo,
                    ),
                )
            }
            binding.itemOffer.includeTripLayout.deliveryTypeView
                .setupView(
                    totalStopCount = availableOfferCardUIModel.totalStopCountTitle,
                    pickupAndDropOffStopCount = availableOfferCardUIModel.pickupAndDropOffStopCountTitle.orEmpty(),
                    serviceTypeList = deliveryTypeItemList,
                )
        }

        private fun setExpiryTime() {
            // Taken or expired cards never start a countdown, and any earlier one is stopped.
            disposable.dispose()
            if (!shouldDisableCard()) {
                setupExpiryTextWithTimer()
            }
        }

        private fun shouldDisableCard(): Boolean =
            uimodel.isExpired || uimodel.isTakenAlready

        /**
         * The interval runs in seconds, so remainingTime is counted as seconds. Example:
         * remainingTime 3 makes intervalRange emit 1, 2, 3 at 0 s, 1 s and 2 s. The map turns
         * these into 2, 1, 0, and the stream completes right after the last value, about 2 s after
         * it starts.
         */
        private fun setupExpiryTextWithTimer() {
            val remainingTime = uimodel.offerExpiryTime.getTimeRemaining()
            val acceptButton = binding.itemOffer.acceptButton
            val shouldDisplayTimer = uimodel.shouldDisplayTimer
            disposable.dispose()
            if (shouldDisplayTimer) {
                acceptButton.showCircularProgressWithTimerText()
            } else {
                acceptButton.hideCircularProgressWithTimerText()
            }
            // Zero or negative remaining time skips the timer and expires the card at once, in the
            // else branch.
            if (remainingTime > 0) {
                if (shouldDisplayTimer) {
                    // The maximum equals the tick count, so setUpdateProgress walks from
                    // remainingTime minus 1 down to 0.
                    acceptButton.setMaxProgress(remainingTime)
                }
                // Counts the remaining seconds down once per second and expires the offer when it completes.
                val ticks = Observable.intervalRange(1L, remainingTime, 0L, 1L, TimeUnit.SECONDS, Schedulers.computation())
                // onAssembly applies any global assembly hook, as the public map operator does.
                // observeOn moves every callback below to the main thread, so the view calls in
                // them run on the UI thread.
                val countdown = RxJavaPlugins.onAssembly(
                    ObservableMap<Long, Long>(ticks) { tick -> remainingTime - tick },
                ).observeOn(AndroidSchedulers.mainThread())
                val timer = RxJavaPlugins
                    .onAssembly(
                        ObservableDoAfterNext<Long>(countdown) {
                            if (shouldDisplayTimer) {
                                acceptButton.showProgressView()
                            }
                        },
                    )
                    .doOnComplete {
                        acceptButton.hideProgressView()
                        offerExpired()
                    }
                // The observer is itself the Disposable kept for this countdown. An error is only
                // logged and never leads to offerExpired. The empty onSubscribe consumer means
                // subscription needs no extra setup.
                val timerObserver = io.reactivex.internal.observers.LambdaObserver<Long>(
                    { remaining ->
                        if (shouldDisplayTimer) {
                            acceptButton.setTimerText(remaining.getRemainingExpiryTimeString(context))
                            acceptButton.setUpdateProgress(remaining.toInt())
                        }
                    },
                    { error ->
                        LogMessagesUtil.printErrorLog("AvailableOfferItemList", error, error.localizedMessage)
                    },
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer(),
                )
                timer.subscribe(timerObserver)
                // Stored in the field so the next bind can stop it, and in the item's set so
                // unbinding can stop it.
                disposable = timerObserver
                compositeSubscription.add(disposable)
            } else {
                LogMessagesUtil.printLog(
                    "AvailableOfferItemList",
                    "This item was not visible when the remaining time reached zero, removing now.",
                )
                // Called during bind, so the expiry observer receives the position while the
                // adapter is binding this row.
                offerExpired()
            }
        }

        private fun updateButtonView(
            labelTextResId: Int,
            buttonStateResId: Int,
        ) {
            with(binding.itemOffer) {
                acceptButton.setBackgroundResource(buttonStateResId)
                acceptButton.setButtonText(labelTextResId)
            }
        }

        private fun setupIncludes(uiModel: AvailableOfferCardUIModel) {
            binding.itemOffer.includeTripLayout.apply {
                // The outer includes row is shown when either flag is set, and each inner row
                // follows its own flag.
                includesLayout.visibility =
                    if (uiModel.showIncludesShopping || uiModel.showIncludesReturn) View.VISIBLE else View.GONE
                includeShoppingLayout.visibility =
                    if (uiModel.showIncludesShopping) View.VISIBLE else View.GONE
                includeReturnLayout.visibility =
                    if (uiModel.showIncludesReturn) View.VISIBLE else View.GONE
            }
        }

        /**
         * Order matters. clearCardState resets the disabled look before the fields are filled,
         * setExpiryTime may already expire the card, and setOfferExpiredOrTaken runs last to
         * reapply the disabled look, which is harmless if it is repeated.
         */
        fun bind(availableOfferCardUIModel: AvailableOfferCardUIModel) {
            uimodel = availableOfferCardUIModel
            clearCardState()
            with(binding.itemOffer.includeTripLayout) {
                pickupTimeText.text = uimodel.offerStatusText
                offerPaysText.text = uimodel.offerPayLabel
                pickupPlaceText.text = uimodel.offerDestinationPlace
                setUpDeliveryIcon(uimodel)

                setMoreInfoView(uimodel.openTripDetailsObserver)
                setExpiryTime()
                setAcceptButton(uimodel.acceptOfferObserver)
                // Sends the trip id with the position read at click time, the same as accept and
                // details.
                binding.itemOffer.rejectButton.clickWithDebounce {
                    uimodel.rejectOfferObserver.onNext(
                        ObjectAndPosition(
                            data = uimodel.tripId,
                            position = flexibleAdapterPosition,
                        ),
                    )
                }
                tagsContainer.updateWithTags(uimodel.offerTagList)
                // The container is shown only when the tag list has at least one taxonomy entry;
                // otherwise it is hidden even after being updated.
                if (uimodel.offerTagList.getTagsTaxonomy().isNotEmpty()) {
                    tagsContainer.visible()
                } else {
                    tagsContainer.gone()
                }

                orderDetailsText.text = getDescriptionForCards(uimodel)
            }

            with(binding.itemOffer.disabledReasonTextView) {
                setOfferExpiredOrTaken()
            }
            setupIncludes(uimodel)
        }

        override fun animateRemoveImpl(
            listener: ViewPropertyAnimatorListener,
            removeDuration: Long,
            index: Int,
        ): Boolean {
            // Accepted offers slide out to the width of the root view after a 200 ms delay, with a
            // duration shortened by the same 200 ms so the total still equals removeDuration.
            // Example: removeDuration 500 gives a 200 ms wait, then a 300 ms slide. Other offers
            // fade to transparent over the full removeDuration.
            if (uimodel.isOfferAccepted) {
                // Accepted offers slide out to the side instead of fading.
                val animator = ViewCompat.animate(itemView)
                val targetX = (itemView.rootView.width).toFloat()
                animator.translationX(targetX)
                animator
                    .setDuration(removeDuration - 200)
                    .setInterpolator(DecelerateInterpolator())
                    .setListener(listener)
                    .setStartDelay(200)
                    .start()
            } else {
                ViewCompat
                    .animate(itemView)
                    .alpha(0f)
                    .setDuration(removeDuration)
                    .setInterpolator(AccelerateInterpolator())
                    .setListener(listener)
                    .start()
            }
            // True tells the adapter that this holder started its own remove animation, and the
            // listener reports when it ends.
            return true
        }

        /**
         * The other hooks return false, so this holder does not take over those animation steps.
         */
        override fun preAnimateAddImpl() = false

        override fun animateAddImpl(
            listener: ViewPropertyAnimatorListener,
            addDuration: Long,
            index: Int,
        ) = false

        override fun preAnimateRemoveImpl() = false
    }
}
