/*
 * Runs the login screen: it turns what the user types and taps into presenter calls, and the
 * presenter calls back through the LoginView methods to change the UI, show alerts or open the
 * next screen. The presenter's idOrEmail, password and contractType are shared state. Text
 * watchers keep them in step with the fields, and they are saved to and restored from the
 * instance-state bundle. Credential resolution results, password-change results and fragment
 * results return through registered launchers and listeners, then go back to the presenter or into
 * the fields. A local broadcast, and each resume, make the presenter re-check the config version,
 * and that check may show a blocking alert.
 */
package com.miroro.sparkdriver.features.login.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.material.snackbar.Snackbar
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.common.manager.SparkCredentialsResolutionEnum
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.data.model.ContractType
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.version.ConfigVersionInfo
import com.miroro.sparkdriver.databinding.ActivityLoginBinding
import com.miroro.sparkdriver.extensions.afterTextChanged
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.hideKeyboard
import com.miroro.sparkdriver.extensions.invisible
import com.miroro.sparkdriver.extensions.resolveAndStartActivity
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.home.HomeActivity
import com.miroro.sparkdriver.features.login.recovery_password.RecoveryPasswordActivity
import com.miroro.sparkdriver.features.onboarding.create_password.CreatePasswordActivity
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsActivity
import com.miroro.sparkdriver.features.security.UnsafeDeviceWarningBottomSheet
import com.miroro.sparkdriver.features.settings.PrivacyPolicyDialogFragment
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.swift.sortation.home.SortationHomeActivity

/**
 * Implements the LoginView callbacks the presenter uses, so most UI changes here happen because
 * the presenter asks for them, not because of direct user events.
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>(), LoginView {
    companion object {
        const val LOGIN_EMAIL_EXTRA = "loginEmail"

        /**
         * Puts the email under LOGIN_EMAIL_EXTRA, the same key the password-change result is read
         * with below.
         */
        fun createInstance(context: Context, email: String): Intent {
            return Intent(context, LoginActivity::class.java).apply {
                putExtra(LOGIN_EMAIL_EXTRA, email)
            }
        }
    }

    /**
     * Must be assigned before any lifecycle method here uses it; reading a lateinit property
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: LoginPresenter

    /**
     * Holds the one version alert on screen, so a new alert can replace the old one and pause or
     * destroy can dismiss it.
     */
    private var alertDialog: AlertDialog? = null

    override fun inflateBinding(): ActivityLoginBinding = ActivityLoginBinding.inflate(layoutInflater)

    /**
     * Shared by the forgot-password and create-password flows. When a result arrives it confirms
     * the save, fills the email if the result carries one, and clears the password field so the
     * old password is not left in place.
     */
    private val requestChangePasswordResultLauncher = onActivityOkResult {
        Snackbar.make(binding.root, R.string.new_password_saved, Snackbar.LENGTH_LONG).show()
        it.data?.getStringExtra(LOGIN_EMAIL_EXTRA)?.let { email ->
            binding.emailEditText.setText(email)
        }
        binding.passwordEditText.text?.clear()
    }

    /**
     * Registered when the property is initialised, because AndroidX requires result launchers to
     * be registered before the activity is started. If the user cancels, the credential is null
     * and the presenter gets that null.
     */
    private val readCredentialResolutionResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { activityResult ->
            val credential = activityResult.data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
            presenter.attemptLoginWithRetrievedCredential(credential)
        }

    /**
     * Reports success whatever the result code, because the callback ignores the ActivityResult.
     */
    private val storeCredentialResolutionResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            presenter.saveCredentialSuccess()
        }

    /**
     * Fills the fields only when a credential came back, so a cancelled hint picker leaves the
     * fields as they were.
     */
    private val hintCredentialResolutionResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { activityResult ->
            activityResult.data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)?.let { userCredential ->
                setupCredentialFields(userCredential)
            }
        }

    private fun forgotPasswordNonAssociate() {
        requestChangePasswordResultLauncher.launch(RecoveryPasswordActivity.createInstance(this))
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    /**
     * The presenter is attached before setupUi because setupUi calls presenter methods that call
     * back into this view. The credentials flow starts last, so any resolved credential lands in
     * fields that are already wired.
     */
    override fun setupView() {
        registerReceiverNewAppVersionEvent()
        presenter.attachView(this, lifecycle)
        setupUi()
        presenter.startCredentialsFlow()
        trackOpenScreenEvent(OpenScreen.LOGIN_SCREEN)
    }

    override fun inject() {
        SparkDriverApplication.getInstance().component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the fields before presenter.onCreate, so the presenter sees the values saved
        // before recreation.
        handleStateRestoration(savedInstanceState)
        presenter.onCreate()
    }

    override fun onPause() {
        super.onPause()
        // The dialog is dismissed on pause; onResume re-checks the version, so the alert can come
        // back if it still applies.
        alertDialog?.dismiss()
    }

    override fun onBackPressed() {
        // Moves the task to the background instead of finishing, so going back never returns to a
        // screen that needs a signed-in user.
        moveTaskToBack(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys must match the ones read in handleStateRestoration, or the values are lost
        // when the activity is recreated.
        outState.putString("LoginActivity.SAVED_INSTANCE_EMAIL", presenter.idOrEmail)
        outState.putString("LoginActivity.SAVED_INSTANCE_PASSWORD", presenter.password)
        outState.putSerializable("LoginActivity.SAVED_INSTANCE_CONTRACT_TYPE", presenter.contractType)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // Pairs with the registration in setupView, so the receiver does not outlive the activity.
        unregisterReceiverNewAppVersionEvent()
        alertDialog?.dismiss()
        super.onDestroy()
    }

    /** Restores the presenter's login fields from saved state */
    private fun handleStateRestoration(savedInstanceState: Bundle?) {
        // On a first launch the bundle is null and the presenter keeps its defaults. Missing
        // strings become "", and a missing contract type becomes ContractType.UNKNOWN.
        savedInstanceState?.let {
            presenter.idOrEmail = savedInstanceState.getString("LoginActivity.SAVED_INSTANCE_EMAIL", "")
            presenter.password = savedInstanceState.getString("LoginActivity.SAVED_INSTANCE_PASSWORD", "")
            presenter.contractType =
                savedInstanceState.getSerializable("LoginActivity.SAVED_INSTANCE_CONTRACT_TYPE") as ContractType?
                    ?: ContractType.UNKNOWN
        }
    }

    private fun setupUi() {
        // Tapping empty space only hides the keyboard; it does not clear focus.
        binding.loginRootView.setOnClickListener {
            onEditTextUnfocused()
        }

        binding.continueButton.clickWithDebounce {
            onContinueButtonClicked()
        }

        // Keeps presenter.password equal to what is typed, which is what onSaveInstanceState
        // stores.
        binding.passwordEditText.afterTextChanged {
            presenter.password = it
        }

        binding.emailEditText.afterTextChanged {
            presenter.idOrEmail = it
            // Continue is enabled only for text that is not blank, so "  " leaves it disabled.
            binding.continueButton.isEnabled = it.isNotBlank()
        }

        // Each of these lets the presenter decide whether to call back setupSignUpButton,
        // setupNonAssociateFields, setupPrivacyStatementView or similar.
        presenter.shouldShowSignUpButton()
        presenter.showFieldsByDriverType()
        presenter.shouldShowPrivacyStatementButton(resources.getString(R.string.privacy_policy_url))
        setMultiLoginResetPasswordListener()
    }

    /**
     * Switches from the continue step to password entry: continue is hidden, the password field
     * appears and gets focus, and sign-in takes over.
     */
    override fun setupNonAssociateFields() {
        binding.continueButton.gone()
        binding.passwordLayout.visible()
        binding.passwordEditText.requestFocus()
        binding.passwordEditText.setOnEditorActionListener { _, actionId: Int, _: KeyEvent? ->
            passwordActionGo(actionId)
        }
        setupSignInButton()
        // From here on, leaving the email field re-runs login-type validation, so an edited email
        // can change the fields shown.
        enableLoginTypeReattempt()
    }

    override fun setupPrivacyStatementView() {
        binding.privacyStatementTextView.visible()
        binding.privacyStatementTextView.clickWithDebounce {
            presenter.onPrivacyStatementViewClicked()
        }
    }

    override fun launchWebViewForPrivacyPolicy() {
        val args = Bundle()
        // The dialog fragment gets the policy URL under the "URI" argument key.
        args.putString(
            "URI",
            resources.getString(R.string.privacy_policy_url)
        )

        val fragment = PrivacyPolicyDialogFragment()
        fragment.arguments = args
        fragment.show(supportFragmentManager, fragment.tag)
    }

    private fun setupSignInButton() {
        binding.signInButton.visible()
        binding.signInButton.clickWithDebounce { onSignInButtonClick() }
        // Sign-in is re-evaluated whenever either field changes.
        binding.emailEditText.afterTextChanged { enableOrDisableSignInButton() }
        binding.passwordEditText.afterTextChanged { enableOrDisableSignInButton() }
    }

    override fun setupForgotPasswordTextView() {
        binding.forgotPasswordTextView.visible()
        binding.forgotPasswordTextView.clickWithDebounce {
            uiAnalyticsManager.forgotPasswordTapped()
            forgotPasswordNonAssociate()
        }
    }

    override fun setupSignUpButton() {
        binding.signUpTextView.visible()
        binding.signUpTextView.clickWithDebounce {
            presenter.onSignUpClick(
                getString(R.string.sign_up),
                getString(R.string.app_signup_url)
            )
        }
    }

    private fun onContinueButtonClicked() {
        binding.root.hideKeyboard()
        // Reads the field directly rather than presenter.idOrEmail; the text watcher keeps the two
        // the same.
        val idOrEmail = binding.emailEditText.text.toString()
        presenter.validateLoginType(idOrEmail)
    }

    private fun onEditTextUnfocused() {
        binding.root.hideKeyboard()
    }

    private fun registerReceiverNewAppVersionEvent() {
        IntentFilter().apply {
            addAction("HomeFragment.NEW_APP_VERSION_EVENT")
            // LocalBroadcastManager delivers only broadcasts sent inside this app process.
            LocalBroadcastManager.getInstance(this@LoginActivity)
                .registerReceiver(messageReceiver, this)
        }
    }

    private fun unregisterReceiverNewAppVersionEvent() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver)
    }

    /**
     * Created when the activity is constructed, so it already exists when setupView registers it.
     */
    private val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "HomeFragment.NEW_APP_VERSION_EVENT" -> {
                    // A new-version event triggers the same check as onResume.
                    presenter.verifyIfThereIsConfigVersionException()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.verifyIfThereIsConfigVersionException()
    }

    private fun enableLoginTypeReattempt() {
        binding.emailEditText.setOnFocusChangeListener { _, hasFocus ->
            val idOrEmail = binding.emailEditText.text.toString()
            // Validation runs only when focus is lost, not when it is gained.
            if (!hasFocus) {
                presenter.validateLoginType(idOrEmail)
            }
        }
    }

    override fun showOutdatedAppAlert(configVersionInfo: ConfigVersionInfo) {
        val alertDialogBuilder = AlertDialog.Builder(this)
            .setTitleAndMessage(configVersionInfo)
            .setPositiveButton(configVersionInfo.buttonText) { _, _ ->
                openNewAppDownloadUri(configVersionInfo.buttonActionUri.orEmpty())
            }
        // The previous dialog is dismissed before its reference is replaced, so no shown dialog is
        // left without a reference.
        alertDialog?.dismiss()
        alertDialog = alertDialogBuilder.create().apply { show() }
    }

    /**
     * Unlike the outdated-app alert, this one has no button and cannot be cancelled, so it stays
     * on screen until dismissed in code, on pause or destroy.
     */
    override fun showOutdatedOsAlert(configVersionInfo: ConfigVersionInfo) {
        val alertDialogBuilder = AlertDialog.Builder(this)
            .setTitleAndMessage(configVersionInfo)
        alertDialog?.dismiss()
        alertDialog = alertDialogBuilder.create().apply { show() }
    }

    override fun setSecureFlag() {
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    private fun AlertDialog.Builder.setTitleAndMessage(
        configVersionInfo: ConfigVersionInfo
    ): AlertDialog.Builder {
        // setCancelable(false) stops back presses and outside taps from closing the version
        // alerts.
        return setCancelable(false)
            .setTitle(configVersionInfo.messagingTitle)
            .setMessage(configVersionInfo.messagingText)
    }

    private fun openNewAppDownloadUri(url: String) {
        val uriBuilder = Uri.parse(url)
        // resolveAndStartActivity reports whether the view intent was started. Only if it was does
        // the presenter clear the version exception; otherwise a snackbar is shown.
        val isAppOpened = resolveAndStartActivity(
            Intent(
                Intent.ACTION_VIEW,
                uriBuilder
            )
        )
        if (isAppOpened) {
            presenter.removeVersionException()
        } else {
            Snackbar.make(binding.root, R.string.no_web_app, Snackbar.LENGTH_LONG)
                .show()
        }
    }

    override fun setPasswordError(@StringRes errorMsgId: Int) {
        showErrorSnackBar(errorMsgId)
        // Shows the error and then moves focus to the password field so the user can type a new
        // one.
        binding.passwordEditText.requestFocus()
    }

    private fun onSignInButtonClick() {
        binding.root.hideKeyboard()
        val idOrEmail = binding.emailEditText.text.toString()
        val password = binding.passwordEditText.text.toString()

        presenter.attemptLogin(idOrEmail, password)
    }

    private fun enableOrDisableSignInButton() {
        // Needs both fields to be non-empty. Unlike the continue button, whitespace counts, so a
        // password of " " enables sign-in.
        binding.signInButton.isEnabled = binding.emailEditText.text.toString() != "" &&
                binding.passwordEditText.text.toString() != ""
    }

    private fun showErrorSnackBar(@StringRes resMessageId: Int) {
        // The error stays until the user taps its action, unlike the LENGTH_LONG messages from
        // showError.
        val snackbar = Snackbar.make(binding.root, resMessageId, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(
            R.string.snack_bar_error_action
        ) { snackbar.dismiss() }
        snackbar.setActionTextColor(ContextCompat.getColor(snackbar.context, R.color.white))
        snackbar.show()
    }

    override fun showError(@StringRes errorMsgId: Int) {
        Snackbar.make(binding.root, errorMsgId, Snackbar.LENGTH_LONG).show()
    }

    override fun showMultipleDeviceLoginAlert() {
        showBottomSheet(MultiLoginAlertBottomSheet.createInstance())
    }

    override fun showDeviceBlockedError() {
        showErrorSnackBar(R.string.error_device_id_blocked)
    }

    /**
     * This overload does nothing; only the overload that takes a username shows the warning sheet.
     */
    override fun showUnsafeDeviceWarningBottomSheet() {
        // no op
    }

    override fun showUnsafeDeviceWarningBottomSheet(username: String) {
        showBottomSheet(UnsafeDeviceWarningBottomSheet.createInstance(OpenScreen.LOGIN_SCREEN, username))
    }

    override fun goToHome(driver: Driver) {
        val homeIntent = HomeActivity.createInstance(this)
        // The "viaLogin" extra tells HomeActivity that it was opened from login.
        homeIntent.putExtra("viaLogin", true)
        startActivity(homeIntent)
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
        // Finishing removes login from the back stack, so going back from home does not return
        // here; the other two navigation methods do the same.
        finish()
    }

    override fun goToSortationHome(driver: Driver) {
        startActivity(SortationHomeActivity.createInstance(this, driver))
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
        finish()
    }

    override fun goToOnboard(driver: Driver, isNdaAvailable: Boolean) {
        val onboardingIntent =
            TermsConditionsActivity.createInstance(this, driver, isNdaAvailable)
        startActivity(onboardingIntent)
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
        finish()
    }

    override fun goToCreatePassword() {
        // Passes the current field text, not the presenter's copies. The result comes back through
        // requestChangePasswordResultLauncher.
        val intent = CreatePasswordActivity.createInstance(
            this,
            binding.emailEditText.text.toString(),
            binding.passwordEditText.text.toString()
        )
        requestChangePasswordResultLauncher.launch(intent)
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    override fun setupCredentialFields(credential: Credential) {
        // setText fires the text watchers, so the presenter's fields are updated too.
        binding.emailEditText.setText(credential.id)
        binding.passwordEditText.setText(credential.password)
        // Sign-in is enabled directly so a filled credential can be used straight away.
        binding.signInButton.setEnabled(true)
    }

    override fun startCredentialsResolution(
        exception: ResolvableApiException,
        resolutionEnum: SparkCredentialsResolutionEnum
    ) {
        try {
            val intentSenderRequest =
                IntentSenderRequest.Builder(exception.resolution.intentSender).build()
            // Chooses the launcher by resolution kind, so each result reaches its matching
            // handler. Any other enum value launches nothing.
            when (resolutionEnum) {
                SparkCredentialsResolutionEnum.READ -> {
                    readCredentialResolutionResultLauncher.launch(intentSenderRequest)
                }
                SparkCredentialsResolutionEnum.STORE -> {
                    storeCredentialResolutionResultLauncher.launch(intentSenderRequest)
                }
                SparkCredentialsResolutionEnum.HINT -> {
                    hintCredentialResolutionResultLauncher.launch(intentSenderRequest)
                }
                else -> {
                }
            }
        } catch (e: IntentSender.SendIntentException) {
            // A SendIntentException is passed to the presenter for logging; no launcher runs in
            // that case.
            presenter.logCredentialError(e.fillInStackTrace())
        }
    }

    override fun showProgress() {
        binding.includedProgressBar.loadingProgressBar.visible()
    }

    override fun dismissProgress() {
        binding.includedProgressBar.loadingProgressBar.invisible()
    }

    private fun passwordActionGo(actionId: Int): Boolean {
        // Returns true for GO to consume the action; any other action returns false so the
        // keyboard's default behaviour still applies.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            onSignInButtonClick()
            return true
        }
        return false
    }

    private fun setMultiLoginResetPasswordListener() {
        // Listens for "resetPasswordRequestKey" from any fragment in this manager, such as the
        // multi-login sheet. The listener is tied to this activity's lifecycle.
        supportFragmentManager.setFragmentResultListener(
            "resetPasswordRequestKey",
            this
        ) { _, _ ->
            uiAnalyticsManager.resetPasswordTapped()
            forgotPasswordNonAssociate()
        }
    }
}
