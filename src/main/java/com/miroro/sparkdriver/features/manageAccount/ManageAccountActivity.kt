/*
 * Runs the manage-account screen as a view for ManageAccountPresenter. The presenter is supplied
 * through inject(). setupView attaches the presenter, sets up the toolbar and back button, and
 * forwards taps on the delete-account card. The presenter drives the rest by calling back into
 * this view: it shows or hides the progress bar, shows an error snackbar, or opens one of two
 * bottom sheets.
 */
package com.miroro.sparkdriver.features.manageAccount

import android.content.Context
import android.content.Intent
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ActivityManageAccountBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication

class ManageAccountActivity : BaseActivity<ActivityManageAccountBinding>(), IManageAccountView {
    /**
     * Set only by inject(). It must be filled before setupView runs, because setupView reads it
     * first.
     */
    lateinit var presenter: ManageAccountPresenter


    companion object {
        fun createInstance(context: Context): Intent {
            return Intent(context, ManageAccountActivity::class.java)
        }
    }
    override fun inflateBinding(): ActivityManageAccountBinding {
        return ActivityManageAccountBinding.inflate(layoutInflater)
    }

    private fun prepareToolbar() {
        // If getToolbar returns null, the method sets no action bar and installs no back handler.
        getToolbar()?.let {
            setSupportActionBar(it)
            //prepare back navigation
            it.setNavigationOnClickListener { _ ->
                onBackPressed()
            }
        }
    }


    override fun hideProgressBar() {
        binding.includedProgressBar.loadingProgressBar.gone()
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun setupView() {
        presenter.attachView(this, lifecycle)
        prepareToolbar()
        showBackButton()
        // The tap only notifies the presenter. Which sheet or message appears next depends on the
        // presenter's calls back into this view.
        binding.deleteAccountCard.setOnClickListener { presenter.onDeleteAccountClicked() }
    }

    override fun showAccountDeletableFailedToast() {
        // The snackbar shows a generic unknown-error message, attached to the root view.
        showSnackBar(binding.root, R.string.unknown_error_try_again)
    }

    override fun showAccountDeletionBottomSheet() {
        showBottomSheet(DeleteAccountBottomSheet.createInstance())
    }

    override fun showPendingTripBottomSheet() {
        showBottomSheet(PendingTripBottomSheet.createInstance())
    }

    override fun showProgressBar() {
        binding.includedProgressBar.loadingProgressBar.visible()
    }
}
