/*
 * Base for sortation-flow fragments: while attached it holds the host SortCenterActivity as both
 * toolbar controller and next-step listener, and each title or back-icon call does nothing once
 * detached.
 */
package com.miroro.swift.sortation.trips.confirmArrival

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.miroro.sparkdriver.ui.BaseFragment
import com.miroro.swift.sortation.trips.OnNextTripStepListener
import com.miroro.swift.sortation.trips.sortcenter.SortCenterActivity

abstract class BaseSortationFlowFragment<VB : ViewBinding> : BaseFragment<VB>() {
    var activity: SortCenterActivity? = null
    var listener: OnNextTripStepListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host is not a SortCenterActivity. The next line compiles only
        // because that activity implements OnNextTripStepListener.
        activity = context as SortCenterActivity
        listener = context
    }

    override fun onDetach() {
        super.onDetach()
        activity = null
        listener = null
    }

    /**
     * A listener set here is replaced by the host on the next onAttach.
     */
    fun setNextStepListener(newListener: OnNextTripStepListener?) {
        listener = newListener
    }

    fun setTitle(resId: Int) {
        activity?.setToolbarTitle(resId)
    }

    fun setBackButtonAsArrow() {
        activity?.setToolbarHomeAsUpIndicator(com.miroro.sparkdriver.R.drawable.arrow_back)
    }

    fun setBackButtonAsCloseIcon() {
        activity?.setBackButtonAsCloseIcon()
    }
}
