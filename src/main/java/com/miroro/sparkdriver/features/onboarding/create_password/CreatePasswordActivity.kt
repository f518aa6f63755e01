/*
 * Shows the onboarding screen where a user swaps an old password for a new one. The login id and
 * old password arrive as intent extras written by createInstance. On save, the typed text goes
 * with them to the injected presenter. The presenter answers through the CreatePasswordView
 * callbacks below: it toggles the progress bar, shows snackbar errors, or calls navigateToLogin,
 * which returns RESULT_OK with the login id and closes the screen.
 */
package com.miroro.sparkdriver.features.onboarding.create_password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.snackbar.Snackbar
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.analytics.UIAnalyticsManager
import com.miroro.sparkdriver.databinding.ActivityCreatePasswordBinding
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.util.UiUtil

import javax.inject.Inject

class CreatePasswordActivity : AppCompatActivity(), CreatePasswordView {

    @Inject
    lateinit var presenter: CreatePasswordPresenter

    @Inject
    lateinit var uiAnalyticsManager: UIAnalyticsManager

    private lateinit var binding: ActivityCreatePasswordBinding

    private lateinit var loginId: String

    private lateinit var oldPassword: String

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come first, because the next line uses the lateinit uiAnalyticsManager
        // and would throw UninitializedPropertyAccessException otherwise.
        SparkDriverApplication.instance.component.inject(this)
        uiAnalyticsManager.trackScreenOpen(OpenScreen.NEW_PASSWORD_SCREEN)
        super.onCreate(savedInstanceState)
        binding = ActivityCreatePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this, lifecycle)

        // The !! makes a launch without these extras crash here, so start this screen through
        // createInstance, which sets both keys.
        loginId = intent.getStringExtra("login_username_extra")!!
        oldPassword = intent.getStringExtra("login_password_extra")!!

        binding.btnSavePassword.setOnClickListener { saveNewPassword() }

        // A tap anywhere on the root layout outside the field hides the keyboard.
        binding.createPasswordRootView.setOnClickListener { onEditTextUnfocused() }
    }

    private fun onEditTextUnfocused() {
        UiUtil.hideKeyboard(this, binding.root)
    }

    private fun saveNewPassword() {
        // The raw text is passed unchecked; the presenter rejects empty or invalid passwords
        // before any request is sent.
        presenter.createPassword(oldPassword, binding.etPassword.text.toString(), loginId)
    }

    override fun onCreatePasswordError(messageResId: Int) {
        Snackbar.make(binding.root, messageResId, Snackbar.LENGTH_LONG).show()
    }

    override fun showProgressBar() {
        binding.includedProgressBar.loadingProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        // INVISIBLE rather than GONE keeps the bar's layout space, so the screen does not shift
        // when loading ends.
        binding.includedProgressBar.loadingProgressBar.visibility = View.INVISIBLE
    }

    override fun navigateToLogin() {
        // The caller reads the login id back under the key "loginEmail", not the key it was sent
        // under.
        val intent = Intent()
        intent.putExtra("loginEmail", loginId)
        setResult(RESULT_OK, intent)
        finish()
        // Called after finish so the push-left animation replaces the default exit transition.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    companion object {
        /**
         * Generate intent for displaying change password view.
         *
         * @return intent
         */
        fun createInstance(context: Context, username: String, oldPassword: String): Intent {
            // These key strings must match the ones read in onCreate, or the !! there fails.
            return Intent(context, CreatePasswordActivity::class.java)
                    .putExtra("login_username_extra", username)
                    .apply {
                        putExtra("login_password_extra", oldPassword)
                    }
        }
    }
}
