/*
 * Supplies shared behaviour for screens built on a view binding: injection, binding lifetime,
 * guarded navigation, snackbars, bottom sheets, map launching, analytics and delayed UI work.
 * Subclasses supply inject, inflateBinding and setupView, which the lifecycle calls in that order,
 * from onAttach, onCreateView and onViewCreated. The binding and the disposables live only as long
 * as the view, and onDestroyView releases both. The snackbar fields hold the most recent bar of
 * each kind so the dismiss methods can reach it. The bottom-sheet helpers skip a sheet whose tag
 * is already present and fall back to a state-loss-tolerant transaction when showing it directly
 * throws.
 */
package com.miroro.sparkdriver.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.MapAnalyticsManager
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.analytics.UIAnalyticsManager
import com.miroro.sparkdriver.common.MapManager
import com.miroro.sparkdriver.common.MapMetadata
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.data.model.Customer
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.coordinate
import com.miroro.sparkdriver.extensions.isFragmentAdded
import com.miroro.sparkdriver.extensions.resolveAndStartActivity
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.ui.view.TopSnackBar
import com.miroro.sparkdriver.util.log.LoggerContract
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * Generic over the binding type, so each subclass gets a typed binding without casting it itself.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * These lateinit managers must be assigned by the subclass's inject(); any helper that runs
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var uiAnalyticsManager: UIAnalyticsManager
    lateinit var mapAnalyticsManager: MapAnalyticsManager
    lateinit var logger: LoggerContract
    lateinit var mapManager: MapManager
    /**
     * Holds the most recently created bottom snackbar; each showSnackBar or showErrorSnackBar call
     * replaces it, so dismissSnackBar only reaches the latest one.
     */
    private var snackBar: Snackbar? = null
    private var topSnackBar: Snackbar? = null
    /**
     * Cleared, not disposed, in onDestroyView, so the same container keeps accepting work after
     * the view is recreated.
     */
    private val compositeDisposable = CompositeDisposable()
    private var _binding: VB? = null
    /**
     * Valid only between onCreateView and onDestroyView, while _binding is non-null.
     */
    val binding: VB
        get() = _binding as VB
    abstract fun setupView(savedInstanceState: Bundle?)
    abstract fun inject()
    abstract fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): VB

    // Navigates only when the action is reachable from the current destination.
    fun navigate(destination: NavDirections): Unit? {
        val navController = findNavController()
        return navController.currentDestination?.getAction(destination.actionId)?.let {
            navController.navigate(destination)
        }
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so the injected managers exist before any later lifecycle
        // callback or helper uses them.
        inject()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = inflateBinding(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Pending postDelayed timers are dropped before the binding is nulled, so their actions
        // cannot run against a released view.
        compositeDisposable.clear()
        _binding = null
        dismissSnackBar()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super, so the subclass sees a fully created view and a usable binding.
        setupView(savedInstanceState)
    }

    fun openAddressOnMap(
        mapMetadata: MapMetadata,
        tripId: String? = null,
        stopId: String? = null
    ) {
        try {
            mapManager.openMaps(mapMetadata)
            // The open is recorded only if openMaps returned without throwing; a failure goes to
            // the catch branch instead.
            mapAnalyticsManager.openMap(mapMetadata, tripId, stopId)
        } catch (e: Exception) {
            val msg = "Error on opening store location on map"
            logger.printErrorLog("BaseFragment", e, msg)
            mapAnalyticsManager.openMapError(e, msg)
            // Uses the extension on the fragment's view; if the view is already gone, no message
            // is shown.
            view?.showSnackBar(R.string.unknown_error_try_again)
        }
    }

    fun openCustomerLocationOnMap(customer: Customer, isContractedFleet: Boolean) {
        // Contracted-fleet drivers get customer.navigationAddress and everyone else gets
        // customer.fullAddress; the coordinate and the address flag are passed through unchanged.
        val address = if (isContractedFleet) customer.navigationAddress else customer.fullAddress
        openCustomerLocation(customer.coordinate(), address, customer.isUseAddressForNavigation)
    }

    fun openCustomerLocation(
        latLng: LatLng,
        address: String? = null,
        isUseAddressForNavigation: Boolean
    ) {
        try {
            mapManager.openLocation(address, latLng, isUseAddressForNavigation)
        } catch (e: Exception) {
            val msg = "Error on opening customer location on map"
            logger.printErrorLog("BaseFragment", e, msg)
            mapAnalyticsManager.openMapError(e, msg)
            view?.showSnackBar(R.string.unknown_error_try_again)
        }
    }

    fun openUri(url: String) {
        // A false result from resolveAndStartActivity means the intent was not started, so the
        // no-web-app message is shown.
        if (!resolveAndStartActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))) {
            view?.showSnackBar(R.string.no_web_app)
        }
    }

    fun showSnackBar(
        rootLayout: View,
        text: String,
        @StringRes actionRes: Int = R.string.retry,
        @ColorInt color: Int? = ContextCompat.getColor(requireContext(), R.color.light_brown),
        @BaseTransientBottomBar.Duration duration: Int = BaseTransientBottomBar.LENGTH_INDEFINITE,
        listener: (View) -> Unit
    ) {
        snackBar = Snackbar.make(
            rootLayout,
            text,
            duration
        )
        snackBar?.setAction(rootLayout.resources.getString(actionRes)) {
            listener(it)
        }
        // Passing null for color keeps the Snackbar's default action colour.
        color?.let {
            snackBar?.setActionTextColor(it)
        }
        snackBar?.show()
    }

    fun showSnackBar(
        rootLayout: View,
        anchorView: View? = null,
        text: String,
        @StringRes actionRes: Int = R.string.retry,
        @ColorInt color: Int? = ContextCompat.getColor(requireContext(), R.color.light_brown),
        @BaseTransientBottomBar.Duration duration: Int = BaseTransientBottomBar.LENGTH_INDEFINITE,
        listener: (View) -> Unit
    ) {
        snackBar = Snackbar.make(
            rootLayout,
            text,
            duration
        )
        snackBar?.setAction(rootLayout.resources.getString(actionRes)) {
            listener(it)
        }
        color?.let {
            snackBar?.setActionTextColor(it)
        }
        // An anchor makes the bar appear above that view instead of at the bottom edge.
        anchorView?.apply {
            snackBar?.setAnchorView(this)
        }
        snackBar?.show()
    }

    fun showSnackBar(
        rootLayout: View,
        @StringRes text: Int,
        @StringRes actionRes: Int = R.string.retry,
        @ColorInt color: Int? = ContextCompat.getColor(requireContext(), R.color.light_brown),
        actionInCaps: Boolean = true,
        listener: (View) -> Unit
    ) {
        // This overload always uses LENGTH_INDEFINITE, so the bar stays until its action is tapped
        // or dismissSnackBar is called.
        snackBar = Snackbar.make(
            rootLayout,
            text,
            BaseTransientBottomBar.LENGTH_INDEFINITE
        )
        snackBar?.setAction(rootLayout.resources.getString(actionRes)) {
            listener(it)
        }
        // Reaches into the Material layout by its action id to switch all-caps on or off; if the
        // view is not found, the flag is silently skipped.
        val actionTextView = snackBar?.view?.findViewById<TextView>(R.id.snackbar_action)
        actionTextView?.isAllCaps = actionInCaps
        color?.let {
            snackBar?.setActionTextColor(it)
        }
        snackBar?.show()
    }

    fun showErrorSnackBar(
        rootLayout: View,
        text: String,
        anchorView: View? = null
    ) {
        // Shows a LONG-duration bar with a red background and no action.
        snackBar = Snackbar.make(
            rootLayout,
            text,
            BaseTransientBottomBar.LENGTH_LONG
        )
        snackBar?.view?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.sw_red
            )
        )
        anchorView?.apply {
            snackBar?.setAnchorView(this)
        }
        snackBar?.show()
    }

    fun showErrorSnackBar(
        rootLayout: View,
        @StringRes text: Int,
        @StringRes actionRes: Int = R.string.retry,
        @ColorInt color: Int? = ContextCompat.getColor(requireContext(), R.color.white),
        @BaseTransientBottomBar.Duration duration: Int = BaseTransientBottomBar.LENGTH_LONG,
        listener: ((View) -> Unit)? = null
    ) {
        snackBar = Snackbar.make(
            rootLayout,
            text,
            duration
        )
        snackBar?.view?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.sw_red
            )
        )
        color?.let {
            snackBar?.setActionTextColor(it)
        }
        // An action is added only when a listener is given; without one, actionRes and color have
        // no visible effect.
        listener?.apply {
            snackBar?.setAction(rootLayout.resources.getString(actionRes)) {
                this.invoke(it)
            }
        }
        snackBar?.show()
    }

    fun dismissSnackBar() {
        // A bar that is not currently shown is neither dismissed nor cleared, so the field keeps
        // pointing at it.
        snackBar?.apply {
            if (isShown) {
                snackBar?.dismiss()
                snackBar = null
            }
        }
    }

    fun showTopSnackBar(
        rootLayout: View,
        @StringRes text: Int,
        @StringRes actionRes: Int = R.string.refresh,
        @ColorInt color: Int = Color.BLACK,
        @BaseTransientBottomBar.Duration duration: Int = BaseTransientBottomBar.LENGTH_INDEFINITE,
        listener: View.OnClickListener
    ) {
        // Kept apart from snackBar, so top and bottom bars can be shown and dismissed
        // independently.
        topSnackBar = TopSnackBar.make(
            rootLayout,
            layoutInflater,
            text,
            actionRes, color, duration, listener
        )
        topSnackBar?.show()
    }

    fun dismissTopSnackBar() {
        // Same rule as dismissSnackBar: the reference is cleared only when the bar was visible.
        topSnackBar?.apply {
            if (isShown) {
                topSnackBar?.dismiss()
                topSnackBar = null
            }
        }
    }

    /**
     * Thin pass-throughs to the injected UI analytics manager.
     */
    fun trackOpenScreenEvent(screen: OpenScreen) {
        uiAnalyticsManager.trackScreenOpen(screen)
    }

    fun trackTappedEvent(eventType: String, screen: OpenScreen) {
        uiAnalyticsManager.trackTappedEvent(eventType, screen)
    }

    fun showBottomSheet(
        bottomSheet: BottomSheet<*>,
        tripAnalyticsManager: TripAnalyticsManager? = null,
        trip: Trip? = null
    ) {
        val tag = bottomSheet.uniqueTag
        // Matches by tag and counts only BottomSheet instances, so a sheet already in the child
        // fragment manager is reported instead of being added twice.
        if (childFragmentManager.findFragmentByTag(tag) is BottomSheet<*>) {
            tripAnalyticsManager?.bottomSheetAlreadyAdded(trip, tag)
        } else {
            try {
                // showNow commits synchronously and can throw, for example once the fragment
                // manager has saved its state; the catch logs whether the screen was resumed and
                // then retries with a plain transaction.
                bottomSheet.showNow(childFragmentManager, tag)
                tripAnalyticsManager?.showBottomSheet(trip, tag)
            } catch (ex: Exception) {
                uiAnalyticsManager.showBottomSheetException(
                    ex,
                    tag,
                    lifecycle.currentState == Lifecycle.State.RESUMED
                )
                showBottomSheetManually(
                    tag, bottomSheet, tripAnalyticsManager, trip
                )
            }
        }
    }

    /**
     * Same flow as showBottomSheet, but reports through uiAnalyticsManager with the given ids and
     * message instead of a trip analytics manager.
     */
    fun showBottomSheetForChaining(
        bottomSheet: BottomSheet<*>,
        tripId: String? = null, stopId: String? = null,
        activityId: String? = null, orderId: String? = null, message: String? = null
    ) {
        val tag = bottomSheet.uniqueTag
        if (childFragmentManager.findFragmentByTag(tag) is BottomSheet<*>) {
            uiAnalyticsManager.bottomSheetAlreadyAdded(
                tag,
                tripId,
                stopId,
                activityId,
                orderId,
                message
            )
        } else {
            try {
                bottomSheet.showNow(childFragmentManager, tag)
                uiAnalyticsManager.showBottomSheet(
                    tag,
                    tripId,
                    stopId,
                    activityId,
                    orderId,
                    message
                )
            } catch (ex: Exception) {
                uiAnalyticsManager.showBottomSheetException(
                    ex,
                    tag,
                    lifecycle.currentState == Lifecycle.State.RESUMED
                )
                showBottomSheetManually(
                    tag, bottomSheet
                )
            }
        }
    }

    // Fallback when showNow fails: adds the sheet through a plain transaction.
    private fun showBottomSheetManually(
        tag: String,
        bottomSheet: BottomSheetDialogFragment,
        tripAnalyticsManager: TripAnalyticsManager?,
        trip: Trip? = null
    ) {
        // commitAllowingStateLoss lets the add go through after state has been saved, at the cost
        // of the sheet not being restored if the state is later restored.
        if (!childFragmentManager.isFragmentAdded(tag)) {
            childFragmentManager.beginTransaction()
                .add(bottomSheet, tag)
                .commitAllowingStateLoss()
        } else {
            tripAnalyticsManager?.bottomSheetAlreadyAdded(trip, tag)
        }
    }

    /**
     * Variant without analytics, used by the chaining path; an already-added tag is ignored
     * silently.
     */
    private fun showBottomSheetManually(
        tag: String,
        bottomSheet: BottomSheetDialogFragment
    ) {
        if (!childFragmentManager.isFragmentAdded(tag)) {
            childFragmentManager.beginTransaction()
                .add(bottomSheet, tag)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Completable.timer waits on RxJava's computation scheduler, then observeOn moves the action
     * to the main thread; for example, delay 500 runs the action about half a second later, but
     * only if the view is still attached.
     */
    fun postDelayed(delay: Long = 0L, action: () -> Unit) {
        compositeDisposable.add(
            Completable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (isViewAttached()) {
                            action()
                        }
                    },
                    {
                        // Timer errors are only logged and the action is not run.
                        logger.printErrorLog(
                            "BaseFragment",
                            message = "error in handling postDelayed: ${it.localizedMessage}"
                        )
                    }
                )
        )
    }

    fun isViewAttached() =
        view != null && viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED

    fun ifHasAnyMapAppInstalled(success: () -> Unit) {
        // The callback runs only when a maps app is present; otherwise the missing app is recorded
        // and a message is shown instead.
        if (mapManager.hasMapsAppInstalled()) {
            success.invoke()
        } else {
            mapAnalyticsManager.mapAppNotInstalled()
            view?.showSnackBar(getString(R.string.trip_error_no_navigation_app_installed))
        }
    }

    /**
     * Subscriptions that subclasses add here are cleared together with the view in onDestroyView.
     */
    fun getCompositeDisposable(): CompositeDisposable = compositeDisposable
}
