/*
 * Help screen with two call buttons. One dials the dispatcher number held by the presenter, and
 * the other dials the sort center number from resources. The presenter is attached with the view
 * lifecycle and shows the dispatcher number through setPhoneNumberDetails. Each setup of the view
 * also logs a help screen event. The injected fields must be filled by inject() before setupView
 * uses them.
 */
package com.miroro.swift.sortation.trips.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.SortationTripAnalyticsManager
import com.miroro.sparkdriver.databinding.FragmentSortationHelpBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.makeCall
import com.miroro.sparkdriver.ui.BaseFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class HelpFragment : BaseFragment<FragmentSortationHelpBinding>(), IHelpView {
    @Inject
    lateinit var presenter: HelpPresenter
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSortationHelpBinding {
        // The attachToParent argument is ignored; the binding is always inflated unattached.
        return FragmentSortationHelpBinding.inflate(inflater, parent, false)
    }

    @Inject
    lateinit var analyticsManager: SortationTripAnalyticsManager

    private fun callDispatcher() {
        // The number is read at click time, so it reflects whatever the presenter holds at that
        // moment.
        makeCall(presenter.savedDispatcherNumber)
    }

    private fun callSortCenter() {
        makeCall(getString(R.string.sort_center_phone_number))
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun setPhoneNumberDetails(phoneNumber: String) {
        binding.callDispatcherBtnView.setTitle(phoneNumber)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // Attaching to viewLifecycleOwner binds the presenter to this view instance rather than to
        // the fragment.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        activity?.setTitle(R.string.help)
        binding.callDispatcherBtnView.clickWithDebounce {
            callDispatcher()
        }
        binding.callSortCenterBtnView.clickWithDebounce {
            callSortCenter()
        }
        // Runs on every setupView, so an event is recorded each time the view is created.
        analyticsManager.trackHelpScreenClick()
    }
}
