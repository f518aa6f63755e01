/*
 * Gives every trip-flow screen a shared way to drive the host activity's toolbar, status bar and
 * back icon. onAttach stores the host as baseActivity, and every toolbar helper goes through that
 * field, so each one does nothing while it is null. onAttach also sets listener or
 * chainingListener, but only when the host is the matching trip activity. onResume refreshes the
 * navigation icon, and subclasses steer this through the two open flags at the end.
 */
package com.miroro.sparkdriver.features.trips

import android.content.Context
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.OnNextChainedTripStepListener
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripActivity
import com.miroro.sparkdriver.features.trips.newTrip.NewTripActivity
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.CheckTripLocationFragment

/**
 * Subclasses supply the view binding type T, and the location checks come from
 * CheckTripLocationFragment.
 */
abstract class BaseTripFlowFragment<T : ViewBinding> : CheckTripLocationFragment<T>() {
    var baseActivity: BaseActivity<*>? = null

    var listener: OnNextTripStepListener? = null
    var chainingListener: OnNextChainedTripStepListener? = null

    private fun setStatusBarColor() {
        baseActivity?.window?.let {
            with(it) {
                // Windows only paint statusBarColor while this flag is set, so it is added before
                // the color is assigned.
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                baseActivity?.let { it1 ->
                    statusBarColor =
                        ContextCompat.getColor(it1, R.color.sw_blue_100)
                }
            }
        }
        // The status bar and the toolbar both get sw_blue_100, so the two match.
        baseActivity?.setupToolbarColor(R.color.sw_blue_100)
    }

    fun setBackButtonAsCloseIcon(resId: Int? = null) {
        baseActivity?.setBackButtonAsCloseIcon(resId)
    }

    fun setBackButtonAsArrow() {
        baseActivity?.setToolbarHomeAsUpIndicator(R.drawable.arrow_back)
    }

    fun enableBackButton() {
        baseActivity?.showBackButton()
    }

    /**
     * After the status bar, the back button is shown and then given the default close icon.
     */
    fun showToolbar() {
        setStatusBarColor()
        enableBackButton()
        setBackButtonAsCloseIcon()
        baseActivity?.supportActionBar?.show()
    }

    fun hideToolbar() {
        // This hides the title and indicator but leaves the action bar visible. removeToolbar also
        // hides the bar itself.
        setStatusBarColor()
        baseActivity?.removeToolbarTitle()
        removeToolBarIndicator()
    }

    fun removeToolBarIndicator() {
        baseActivity?.removeToolbarIndicator()
    }

    fun removeToolbar() {
        hideToolbar()
        baseActivity?.supportActionBar?.hide()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host activity is not a BaseActivity.
        baseActivity = context as BaseActivity<*>
        if (context is NewTripActivity) {
            listener = context
        }
        if (context is NewChainingTripActivity) {
            chainingListener = context
        }
    }

    fun setTitle(resId: Int) {
        baseActivity?.setToolbarTitle(resId)
    }

    fun setTitle(title: String) {
        baseActivity?.getToolbar()?.title = title
    }

    override fun onResume() {
        super.onResume()
        // A subclass that returns false keeps whatever icon it set itself.
        if (!shouldUpdateNavigateIcon()) {
            return
        }
        // The arrow is shown only when showBackButton is overridden to return true. Otherwise the
        // close icon is restored on each resume.
        if (showBackButton()) {
            setBackButtonAsArrow()
        } else {
            setBackButtonAsCloseIcon()
        }
    }

    open fun showBackButton() = false
    open fun shouldUpdateNavigateIcon() = true
}
