/*
 * Lets the user type a password-recovery code and continue to the reset screen, with
 * EnterCodePresenter deciding what happens and calling back through the EnterCodeView methods
 * below. onCreate injects dependencies, attaches the presenter and reads the intent extras;
 * without an email it logs an error and redirects to RecoveryPasswordActivity instead of building
 * the screen. A valid code launches ResetPasswordUsingCodeActivity for a result, and the outcome
 * either clears the field or closes this screen with RESULT_OK. While that launch is pending the
 * continue button stays disabled until onResume turns it back on.
 */
package com.miroro.sparkdriver.features.login.enter_code

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.analytics.UIAnalyticsManager
import com.miroro.sparkdriver.coreutils.extensions.onActivityResult
import com.miroro.sparkdriver.databinding.ActivityEnterCodeBinding
import com.miroro.sparkdriver.features.login.recovery_password.RecoveryPasswordActivity
import com.miroro.sparkdriver.features.login.reset_password_using_code.ResetPasswordUsingCodeActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.util.UiUtil
import com.miroro.sparkdriver.util.log.LoggerContract
import javax.inject.Inject

class EnterCodeActivity : AppCompatActivity(), EnterCodeView {

    /**
     * A cancelled reset clears the code so another can be typed; any other result code counts as
     * success, is passed back as RESULT_OK with an empty intent, and this screen closes.
     */
    private val resetPasswordUsingCodeActivityResultLauncher =
        onActivityResult { result ->
            if (result.resultCode == RESULT_CANCELED) {
                binding.etCode.setText("")
            } else {
                val setIntent = Intent()
                setResult(RESULT_OK, setIntent)
                finish()
            }
        }

    private lateinit var binding: ActivityEnterCodeBinding

    @Inject
    lateinit var presenter: EnterCodePresenter

    @Inject
    lateinit var logger: LoggerContract

    @Inject
    lateinit var uiAnalyticsManager: UIAnalyticsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before the presenter, logger and analytics fields are touched below; they
        // are lateinit and would throw if read first.
        SparkDriverApplication.instance.component.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityEnterCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this, lifecycle)
        // A missing extra reads as false, so the description then shows the "code sent to email"
        // text.
        presenter.alreadyHaveCode = intent.getBooleanExtra(ALREADY_HAVE_CODE_KEY, false)
        // presenter.email is lateinit and must be set before setupLayout, because
        // determineDescriptionText reads it when alreadyHaveCode is false; the !! relies on this
        // emptiness check.
        if (!intent.getStringExtra(EMAIL_KEY).isNullOrEmpty()) {
            presenter.email = intent.getStringExtra(EMAIL_KEY)!!
            setupLayout()
        } else {
            logger.printErrorLog(ENTER_CODE_ACTIVITY_TAG, message = emailNotAvailableMessage)
            // REORDER_TO_FRONT brings an existing recovery screen forward rather than stacking a
            // new one, and finish drops this screen from the back stack.
            goToRecoverPasswordActivity()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the button disabled in navigateToResetPasswordUsingCodeActivity once the user
        // comes back to this screen.
        binding.btnContinue.isEnabled = true
    }

    private fun setupLayout() {
        // Log analytics
        uiAnalyticsManager.trackScreenOpen(OpenScreen.CODE_RECOVERY_SCREEN)

        presenter.determineDescriptionText()

        // Only the GO action submits the code and reports it as handled; any other action returns
        // false so default IME handling still applies.
        binding.etCode.setOnEditorActionListener { _, actionId, _ ->
            val ret = actionId == EditorInfo.IME_ACTION_GO
            if (ret) {
                sendCode()
            }
            ret
        }

        // Tapping empty space on the root view dismisses the soft keyboard.
        binding.enterCodeRootView.setOnClickListener {
            UiUtil.hideKeyboard(this, it)
        }

        binding.tvSendAgain.setOnClickListener {
            presenter.resendEmail()
        }

        binding.btnContinue.setOnClickListener {
            sendCode()
        }
    }

    /**
     * Hands the entered code to the presenter, which either shows an error or moves on to resetting the password
     */
    private fun sendCode() {
        presenter.navigateToPasswordOrShowError(binding.etCode.text.toString())
    }

    private fun goToRecoverPasswordActivity() {
        val intent = Intent(this, RecoveryPasswordActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(intent)
        finish()
    }

    companion object {
        @JvmStatic
        fun createInstance(context: Context, email: String): Intent {
            val intent = Intent(context, EnterCodeActivity::class.java)
            intent.putExtra(ALREADY_HAVE_CODE_KEY, false)
            intent.putExtra(EMAIL_KEY, email)
            return intent
        }

        private const val ALREADY_HAVE_CODE_KEY = "Already_have_code_key"
        private const val EMAIL_KEY = "email_key"
        private const val emailNotAvailableMessage = "Email Id not available"
        private const val ENTER_CODE_ACTIVITY_TAG: String = "EnterCodeActivity"

    }

    override fun navigateToResetPasswordUsingCodeActivity(code: String) {
        // Disabled so a second tap cannot start another reset screen before this one returns.
        binding.btnContinue.isEnabled = false
        resetPasswordUsingCodeActivityResultLauncher.launch(
            ResetPasswordUsingCodeActivity.createInstance(
                this,
                presenter.email,
                code
            )
        )
        // Slides the new screen in from the right, matching the right-push used when going back.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    override fun showInvalidCodeError() {
        Snackbar.make(
            binding.enterCodeRootView,
            R.string.enter_valid_code,
            Snackbar.LENGTH_LONG
        ).show()
    }

    override fun showResentEmailError() {
        Snackbar.make(
            binding.enterCodeRootView,
            R.string.email_not_sent_message,
            Snackbar.LENGTH_LONG
        ).show()
    }

    override fun resentEmailSuccess(email: String) {
        // After a successful resend the flag flips to true, so the description switches to the
        // resend text.
        presenter.alreadyHaveCode = true
        presenter.determineDescriptionText()
        Snackbar.make(
            binding.enterCodeRootView,
            getString(R.string.email_sent_message, email),
            Snackbar.LENGTH_LONG
        ).show()
    }

    override fun showResendText() {
        binding.tvDescription.setText(R.string.enter_code_resend_description)
    }

    override fun showCodeSentText(email: String) {
        binding.tvDescription.text = getString(R.string.enter_code_sent_description, email)
    }

    override fun showProgressBar() {
        binding.includedProgressBar.loadingProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        binding.includedProgressBar.loadingProgressBar.visibility = View.INVISIBLE
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the right-slide exit animation after the default back handling.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
    }

}
