/*
 * `e` is a multipurpose callback: every instance stores an integer kind and a target object, and
 * each interface method casts the target to the type it needs. Only `f` and `run` switch on the
 * kind, sending each case to a static handler on the matching class. The other methods ignore the
 * kind, so the instance must be built with the target its callback expects. A mismatched target
 * throws ClassCastException only when the callback fires, not at construction.
 */
package androidx.camera.core.impl.utils.futures

import android.content.Context
import android.graphics.RectF
import android.os.Bundle
import android.util.TypedValue
import androidx.camera.core.impl.utils.p
import androidx.camera.core.processing.s
import androidx.camera.core.processing.x
import androidx.camera.core.t0
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.E
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.impl.O
import bo.app.t1
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.miroro.sparkdriver.associate.feature.trips.tripDetails.completed.TripDetailsCompletedPresenter
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistPresenter
import com.miroro.sparkdriver.chaining.dropoff.ui.ActivityCheckListFragment
import com.miroro.sparkdriver.chaining.home.HomeWithHeatMapFragment
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupPresenter
import com.miroro.sparkdriver.chaining.stoplist.StopListPresenter
import com.miroro.sparkdriver.data.RepositoryDataManager
import com.miroro.sparkdriver.data.coldchain.local.LocalColdChainExpiryDetails
import com.miroro.sparkdriver.features.chat.ChatInteractor
import com.miroro.sparkdriver.features.help.HelpDialogFragment
import com.miroro.sparkdriver.features.home.HomeFragment
import com.miroro.sparkdriver.features.onboarding.termsConditions.UserAcknowledgementBottomSheetPresenter
import com.miroro.sparkdriver.features.training.TrainingWebViewPresenter
import com.miroro.sparkdriver.features.trips.baseScan.BaseScanItemsPresenter
import com.miroro.sparkdriver.features.trips.dropOff.returnScan.ReturnLabelScanActivity
import com.miroro.sparkdriver.features.trips.newTrip.NewTripActivity
import com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter
import com.miroro.sparkdriver.features.trips.orderToPickup.OrdersToPickupFragment
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailablePresenter
import com.miroro.swift.sortation.home.SortationHomeTripsPresenter
import com.miroro.swift.sortation.trips.authorization.SortCenterAuthorizePresenter
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadPresenter
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressPresenter
import com.jalrador.sdk2.inquiry.governmentid.Y
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction

// One callback type for many call sites; b selects the action and c holds its target.
class e : CallbackToFutureAdapter.Resolver<Any?>, t0.e, OnCompleteListener<Any?>, Action, E,
        BiFunction<Any, Any, Any>, SwipeRefreshLayout.f, com.airbnb.lottie.value.d<Int> {
        /**
         * The dispatch kind read by `f` and `run`; the `Y` constructor fixes it at 26.
         */
        @JvmField
        val b: Int

        /**
         * Target of the callback; its expected type depends on which interface method will be
         * invoked.
         */
        @JvmField
        val c: Any?

        constructor(y: Y, context: Context) {
            this.b = 26
            // Only the context is kept, for the theme lookup in `c(frameInfo)`.
            this.c = context
        }

        constructor(target: Any?, kind: Int) {
            this.b = kind
            this.c = target
        }

        override fun apply(first: Any, second: Any): Any {
            // The target must be a two-argument function, and the combining is left to
            // `StopListPresenter.applyCombiner`.
            return StopListPresenter.applyCombiner(c as Function2<*, *, *>, first, second)
        }

        override fun b(transformationInfo: t0.d) {
            @Suppress("UNCHECKED_CAST")
            for (entry in (c as Map<x.d, s>).entries) {
                // Rotation is the transformation's `c()` minus the key's `d()`, negated when
                // `key.c()` is true. For 90 and 270 this gives -180, normalized to 180; 0 and 90
                // give -90, normalized to 270, or 90 when negated. Each value passed on lies in
                // 0..359.
                var rotation = transformationInfo.c() - entry.key.d()
                if (entry.key.c()) {
                    rotation = -rotation
                }
                val rect: RectF = p.a
                val normalizedRotation = (rotation % 360 + 360) % 360
                entry.value.f(normalizedRotation, -1)
            }
        }

        override fun c(frameInfo: com.airbnb.lottie.value.b<Int>): Int {
            // A null target fails at `!!`. With `resolveRefs` true, references are followed. An
            // attribute that is not found leaves `value.data` at its default 0.
            val context = (c as Context?)!!
            val value = TypedValue()
            context.theme.resolveAttribute(com.miroro.voice.R.attr.colorPrimary, value, true)
            return value.data
        }

        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
            // Links the wrapped future to the completer through `f.e` on the executor from
            // `O.i()`; the returned string only labels the adapter's future in its `toString`.
            val executor = O.i()
            val future = c as ListenableFuture<*>
            f.e(false, future, completer, executor)
            return "nonCancellationPropagating[$future]"
        }

        override fun f(bundle: Bundle, requestKey: String) {
            val kind = b
            val target = c
            // Kinds 5, 6, 12, 13 and 18 have their own branch; every other kind goes to
            // OrdersToPickupFragment.
            when (kind) {
                5 -> ActivityCheckListFragment.handleFragmentResult(target as ActivityCheckListFragment, requestKey, bundle)
                6 -> HomeWithHeatMapFragment.handleFragmentResult(target as HomeWithHeatMapFragment, requestKey, bundle)
                12 -> HelpDialogFragment.handleFragmentResult(target as HelpDialogFragment, requestKey, bundle)
                13 -> HomeFragment.handleFragmentResult(target as HomeFragment, requestKey, bundle)
                18 -> NewTripActivity.handleFragmentResult(target as NewTripActivity, requestKey, bundle)
                else -> OrdersToPickupFragment.handleFragmentResult(target as OrdersToPickupFragment, requestKey, bundle)
            }
        }

        override fun onComplete(task: Task<Any?>) {
            // Hands the finished task and the `t1` target to `t1.b`.
            t1.b(c as t1, task)
        }

        override fun onRefresh() {
            // The refresh is forwarded to ReturnLabelScanActivity's handler.
            ReturnLabelScanActivity.handleRefresh(c as ReturnLabelScanActivity)
        }

        override fun run() {
            val kind = b
            val target = c
            // Every kind without a branch, including 26, falls to TripProgressPresenter, so a
            // wrong kind surfaces as a ClassCastException here.
            when (kind) {
                3 -> TripDetailsCompletedPresenter.onActionComplete(target as TripDetailsCompletedPresenter)
                4 -> SingleActivityDropOffChecklistPresenter.onActionComplete(target as SingleActivityDropOffChecklistPresenter)
                7 -> ChainingPickupPresenter.onActionComplete(target as ChainingPickupPresenter)
                9 -> RepositoryDataManager.onActionComplete(target as RepositoryDataManager)
                10 -> LocalColdChainExpiryDetails.onActionComplete(target as LocalColdChainExpiryDetails)
                11 -> ChatInteractor.onActionComplete(target as ChatInteractor)
                14 -> UserAcknowledgementBottomSheetPresenter.onActionComplete(target as UserAcknowledgementBottomSheetPresenter)
                15 -> TrainingWebViewPresenter.onActionComplete(target as TrainingWebViewPresenter)
                16 -> BaseScanItemsPresenter.onActionComplete(target as BaseScanItemsPresenter)
                19 -> NewTripPresenter.onActionComplete(target as NewTripPresenter)
                21 -> TripDetailsAvailablePresenter.onActionComplete(target as TripDetailsAvailablePresenter)
                22 -> SortationHomeTripsPresenter.onActionComplete(target as SortationHomeTripsPresenter)
                23 -> SortCenterAuthorizePresenter.onActionComplete(target as SortCenterAuthorizePresenter)
                24 -> ScanLoadPresenter.onActionComplete(target as ScanLoadPresenter)
                else -> TripProgressPresenter.onActionComplete(target as TripProgressPresenter)
            }
        }
    }
