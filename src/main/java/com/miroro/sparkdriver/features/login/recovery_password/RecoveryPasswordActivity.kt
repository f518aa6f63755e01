/*
 * Password recovery screen where the user types an email and asks for a recovery code.
 * continueRecovery hands the email to the presenter, which calls back through showProgressBar,
 * hideProgressBar, invalidEmail, onSendEmailSuccess or onSendEmailError. After a successful send,
 * the user goes to EnterCodeActivity about a second later. If that screen reports success, this
 * activity returns RESULT_OK with the email and finishes. The continue button is disabled while a
 * request runs and is enabled again on invalid input, on error or on resume.
 */
package com.miroro.sparkdriver.features.login.recovery_password

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo

import com.google.android.material.snackbar.Snackbar
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.databinding.ActivityRecoveryPasswordBinding
import com.miroro.sparkdriver.features.login.enter_code.EnterCodeActivity
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.util.UiUtil

import javax.inject.Inject

class RecoveryPasswordActivity : BaseActivity<ActivityRecoveryPasswordBinding>(), RecoveryPasswordView {
    /**
     * When the enter-code screen succeeds, returns the email as it stands now under "loginEmail",
     * so the caller can prefill its login field.
     */
    private val enterCodeActivityResultLauncher = onActivityOkResult {
        val resultIntent = Intent().apply {
            putExtra("loginEmail", binding.etEmail.text.toString())
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }
    override fun inflateBinding() = ActivityRecoveryPasswordBinding.inflate(layoutInflater)

    @Inject
    lateinit var presenter: RecoveryPasswordPresenter

    companion object {

        fun createInstance(context: Context): Intent {
            return Intent(context, RecoveryPasswordActivity::class.java)
        }
    }
    private fun goToVerificationCodeActivity() {
        enterCodeActivityResultLauncher.launch(EnterCodeActivity.createInstance(this, binding.etEmail.text.toString()))
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    private fun setupLayout() {
        // Consumes only the GO action and returns true for it. Any other action returns false and
        // keeps its default handling.
        binding.etEmail.setOnEditorActionListener { _, actionId, _ ->
            var b = false
            if (actionId == EditorInfo.IME_ACTION_GO) {
                continueRecovery()
                b = true
            }
            b
        }

        binding.recoveryPasswordRootView.setOnClickListener { UiUtil.hideKeyboard(this, binding.root) }
        binding.btnContinue.setOnClickListener { continueRecovery() }
        // Skips sending a new email and goes straight to code entry, but only for an email that
        // passes validation; otherwise the presenter shows the snackbar.
        binding.tvAlreadyHaveCode.setOnClickListener {
            if (presenter.isEmailValid(binding.etEmail.text.toString())) {
                goToVerificationCodeActivity()
            }
        }
    }

    fun continueRecovery() {
        UiUtil.hideKeyboard(this, binding.root)
        // Stops a second tap from sending another request while one is in flight.
        binding.btnContinue.isEnabled = false
        presenter.sendRecoveryPasswordEmail(binding.etEmail.text.toString())
    }

    override fun hideProgressBar() {
        // INVISIBLE keeps the overlay's space in the layout, unlike GONE.
        binding.includedProgressBar.loadingProgressBar.visibility = View.INVISIBLE
    }

    override fun inject() {
        SparkDriverApplication.getInstance().component.inject(this)
    }

    override fun invalidEmail(message: Int) {
            binding.btnContinue.isEnabled = true
            Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
    }

    override fun onResume() {
        super.onResume()
        // Re-enabled here because success leaves the button disabled, so it works again when the
        // user returns from the enter-code screen.
        binding.btnContinue.isEnabled = true
    }

    override fun onSendEmailError() {
        binding.btnContinue.isEnabled = true
        Snackbar.make(binding.root, getString(R.string.email_not_linked_message), Snackbar.LENGTH_LONG).show()
    }

    override fun onSendEmailSuccess(email: String) {
        Snackbar.make(binding.root, getString(R.string.email_sent_message,email), Snackbar.LENGTH_SHORT).show()
            // The button stays disabled, and the one-second delay lets the snackbar show before
            // navigating.
            postDelayed(1000L) { goToVerificationCodeActivity() }

    }

    override fun setupView() {
        uiAnalyticsManager.trackScreenOpen(OpenScreen.PASSWORD_RECOVERY_SCREEN)

        // Attaches the view before setupLayout wires the listeners that call the presenter.
        presenter.attachView(this, lifecycle)

        setupLayout()
    }

    override fun showProgressBar() {
        binding.includedProgressBar.loadingProgressBar.visibility = View.VISIBLE
    }


}
