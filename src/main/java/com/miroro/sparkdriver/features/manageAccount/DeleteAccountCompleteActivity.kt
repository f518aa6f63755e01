/*
 * Shows the last screen of the deletion flow, which DeleteAccountActivity opens once deletion is
 * confirmed. The Got it tap goes to DeleteAccountCompletePresenter, and the presenter calls
 * navigateToLoginScreen back on this activity.
 */
package com.miroro.sparkdriver.features.manageAccount

import android.content.Context
import android.content.Intent
import com.miroro.sparkdriver.databinding.ActivityDeleteAccountCompleteBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.features.splash.SplashActivity
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class DeleteAccountCompleteActivity :
    BaseActivity<ActivityDeleteAccountCompleteBinding>(), IDeleteAccountCompleteView {

    companion object {
        fun createInstance(context: Context): Intent {
            return Intent(context, DeleteAccountCompleteActivity::class.java)
        }
    }

    override fun inflateBinding(): ActivityDeleteAccountCompleteBinding =
        ActivityDeleteAccountCompleteBinding.inflate(layoutInflater)

    @Inject
    lateinit var presenter: DeleteAccountCompletePresenter

    override fun inject() =
        SparkDriverApplication.instance.component.inject(this)

    override fun setupView() {
        presenter.attachView(this, lifecycle)
        binding.btnGotIt.clickWithDebounce {
            presenter.onGotItButtonClicked()
        }
    }

    override fun navigateToLoginScreen() {
        // Opens the splash screen, then finishAffinity closes this activity and the activities
        // below it in the task, so pressing back cannot return to screens of the deleted account.
        startActivity(SplashActivity.createInstance(this, false))
        finishAffinity()
    }
}
