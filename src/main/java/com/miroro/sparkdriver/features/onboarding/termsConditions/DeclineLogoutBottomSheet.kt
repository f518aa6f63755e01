/*
 * A confirm-decline bottom sheet whose three buttons all go through DeclineLogoutPresenter: logout
 * makes the presenter call confirmLogout and then dismissSheet, while cancel and the close icon
 * only dismiss. setupView reads the binding, so it relies on inflateBinding having run first. The
 * presenter reaches the sheet only after attachView, and the listeners call it from then on.
 */
package com.miroro.sparkdriver.features.onboarding.termsConditions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.BottomSheetDeclineTncBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

/**
 * Asks the driver to confirm declining the document. A confirmed decline is posted to the
 * activity's fragment manager under KEY_DECLINE_LOGOUT_RESULT.
 */
class DeclineLogoutBottomSheet(override val uniqueTag: String = "DeclineLogoutBottomSheet") :
    BottomSheet<BottomSheetDeclineTncBinding>(), IDeclineLogoutView {

    companion object {
        const val KEY_DECLINE_LOGOUT_RESULT = "KEY_DECLINE_LOGOUT_RESULT"
    }

    @Inject
    lateinit var presenter: DeclineLogoutPresenter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenter is set before any later lifecycle
        // step can use it.
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        BottomSheetDeclineTncBinding.inflate(inflater, parent, attachToParent)

    override fun setupView() = with(binding) {
        title.setText(R.string.decline_logout_title)
        description.setText(R.string.decline_logout_description)
        logout.clickWithDebounce { presenter.onLogoutClicked() }
        cancel.clickWithDebounce { presenter.onCancelClicked() }
        closeButton.clickWithDebounce { presenter.onCancelClicked() }
        // Attaching last means every listener is already wired when the presenter first gets its
        // view; the lifecycle lets the presenter follow the sheet's own lifecycle.
        presenter.attachView(this@DeclineLogoutBottomSheet, lifecycle)
    }

    override fun confirmLogout() {
        // Only the arrival of the result matters to the listener, so the bundle is empty; it goes
        // to the activity's manager rather than the sheet's parent manager.
        requireActivity().supportFragmentManager.setFragmentResult(KEY_DECLINE_LOGOUT_RESULT, bundleOf())
    }

    override fun dismissSheet() = dismiss()
}
