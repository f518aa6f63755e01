/*
 * Shows the form where a user sets a new password, using the email and reset code passed in the
 * launching intent. A tap on save or the keyboard's GO action sends the email, the typed password
 * and the code to the presenter. The presenter answers through the view methods: it shows the
 * progress bar on subscribe and hides it when the call ends. It then calls invalidPassword for a
 * rejected password, onResetPasswordSuccess on success, or onResetPasswordError for any failure.
 */
package com.miroro.sparkdriver.features.login.reset_password_using_code

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.analytics.UIAnalyticsManager
import com.miroro.sparkdriver.databinding.ActivityCreateNewPasswordBinding
import com.miroro.sparkdriver.features.login.enter_code.EnterCodeActivity
import com.miroro.sparkdriver.features.login.login.LoginActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.util.UiUtil
import javax.inject.Inject

/**
 * createInstance writes these keys and onCreate and saveNewPassword read them back, so both sides
 * must use the same constants.
 */
private const val RESET_CODE_EXTRA = "reset_code_extra"
private const val LOGIN_EMAIL_EXTRA = "login_email_extra"
class ResetPasswordUsingCodeActivity : AppCompatActivity(), ResetPasswordUsingCodeView {
    @Inject lateinit var presenter: ResetPasswordUsingCodePresenter
    @Inject lateinit var uiAnalyticsManager: UIAnalyticsManager
    private lateinit var binding: ActivityCreateNewPasswordBinding
    /**
     * Read once in onCreate and reused both for the request and for sending the user back to
     * EnterCodeActivity.
     */
    private lateinit var email: String

    companion object {
        /**
         * Both extras are later read with !!, so starting this screen with an intent built any
         * other way throws a NullPointerException.
         */
        fun createInstance(context: Context, email: String, code: String) =
            Intent(context, ResetPasswordUsingCodeActivity::class.java).also {
                it.putExtra(LOGIN_EMAIL_EXTRA, email)
                it.putExtra(RESET_CODE_EXTRA, code)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter and uiAnalyticsManager are set before
        // this method or setupLayout use them.
        SparkDriverApplication.instance.component.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityCreateNewPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Attached before setupLayout wires the listeners, so a submission always reaches a
        // presenter that holds this view.
        presenter.attachView(this, lifecycle)
        email = intent.getStringExtra(LOGIN_EMAIL_EXTRA)!!
        setupLayout()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so that leaving via back uses the slide-right animation, matching the
        // other exits except success.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
    }

    private fun setupLayout() {
        uiAnalyticsManager.trackScreenOpen(OpenScreen.CHANGE_PASSWORD_SCREEN)
        // Returns true only for GO, so other IME actions fall through to the default editor
        // handling.
        binding.etPassword.setOnEditorActionListener { _, actionId, _ ->
            passwordActionGo(actionId)
        }
        handleSaveButtonClickEvent()
        // Tapping the background outside the field dismisses the keyboard.
        binding.createNewPasswordRootView.setOnClickListener {
            onEditTextUnfocused()
        }
    }

     private fun handleSaveButtonClickEvent() {
       binding.btnSavePassword.setOnClickListener {
            saveNewPassword()
        }
    }

    private fun onEditTextUnfocused() {
        UiUtil.hideKeyboard(this, binding.root)
    }

    /**
     * Executed when go action is tapped.
     */
    private fun passwordActionGo(actionId: Int): Boolean {
        // For example, IME_ACTION_DONE gives false, so nothing is submitted and the action is left
        // unhandled.
        val handled = actionId == EditorInfo.IME_ACTION_GO
        if (handled) {
            saveNewPassword()
        }
        return handled
    }

    private fun saveNewPassword() {
        // Disabled to block a second submission while a request runs; invalidPassword, onResume and
        // cancelling the error dialog are what enable it again.
        binding.btnSavePassword.isEnabled = false
        UiUtil.hideKeyboard(this, binding.root)
        val password = binding.etPassword.text.toString()
        // The code is read from the intent again on each submission rather than kept in a field.
        val resetCode = intent.getStringExtra(RESET_CODE_EXTRA)!!
        presenter.resetPasswordUsingCode(email, password, resetCode)
    }

    override fun hideProgressBar() {
        binding.includedProgressBar.loadingProgressBar.visibility = View.GONE
    }

    /**
     * message is a string resource id; the presenter passes R.string.empty_password or
     * R.string.password_invalid.
     */
    override fun invalidPassword(message: Int) {
        binding.btnSavePassword.isEnabled = true
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Reached for any error from the request. Try again reopens code entry for the same email, and
     * the cancel button goes to login. Both of these finish this screen. Dismissing the dialog
     * without a button keeps this screen and allows another save.
     */
    override fun onResetPasswordError() {
        AlertDialog.Builder(this)
            .setTitle(R.string.code_invalid_title)
            .setMessage(R.string.code_invalid)
            .setPositiveButton(R.string.try_again) { _, _ -> goToVerificationCodeActivity() }
            .setNegativeButton(R.string.cancel) { _, _ -> goToLoginActivity() }
            .setOnCancelListener { binding.btnSavePassword.isEnabled = true }
            .show()
    }

    private fun goToVerificationCodeActivity() {
        startActivity(EnterCodeActivity.createInstance(this, email))
        finish()
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
    }

    private fun goToLoginActivity() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
    }

    override fun onResetPasswordSuccess() {
        // RESULT_OK with an empty intent tells the caller the reset went through. The left-push
        // animation sets this exit apart from the right-push ones.
        setResult(Activity.RESULT_OK, Intent())
        finish()
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    override fun onResume() {
        super.onResume()
        // This also re-enables save when the user returns to this screen, for example after a
        // submission was left running.
        binding.btnSavePassword.isEnabled = true
    }

    override fun showProgressBar() {
        binding.includedProgressBar.loadingProgressBar.visibility = View.VISIBLE
    }
}
