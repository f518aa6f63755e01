/*
 * Shows a thanks screen whose continue button the presenter reveals after a delay. In setupView
 * the fragment hides the toolbar, wires a debounced continue click to the presenter, and only then
 * attaches itself to the presenter, which starts that delay. The presenter calls back through
 * IUserThanksView, either to show the button or to move on to the delivery checklist in the
 * hosting activity.
 */
package com.miroro.sparkdriver.features.trips.thanks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.ViewGroup
import com.miroro.sparkdriver.databinding.FragmentUserThanksBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.BaseTripFlowFragment
import com.miroro.sparkdriver.features.trips.dropOff.UserSignatureActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class UserThanksFragment : BaseTripFlowFragment<FragmentUserThanksBinding>(), IUserThanksView {

    @Inject lateinit var presenter: UserThanksPresenter

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentUserThanksBinding {
        // Always inflates with attachToParent false, whatever the caller passes.
        return FragmentUserThanksBinding.inflate(inflater, parent, false)
    }

    override fun inject() {
        SparkDriverApplication.getInstance().component
            .inject(this)
    }

    override fun navigateToDeliveryChecklist() {
        (activity as? UserSignatureActivity)?.navigateToDeliveryChecklist()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Clearing the menu here, together with setHasOptionsMenu(true) below, leaves this screen
        // with no options menu items.
        menu.clear()
    }

    override fun setupView(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        hideToolbar()
        binding.continueButton.clickWithDebounce {
            presenter.handleContinueClicked()
        }
        // Attaching starts the presenter's two-second timer, so the click listener is already in
        // place when the button appears.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun showContinueButton() {
        binding.continueButton.visible()
    }
}
