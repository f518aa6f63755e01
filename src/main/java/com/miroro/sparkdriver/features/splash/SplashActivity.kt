/*
 * Launch screen that injects its dependencies, hands itself to the presenter and starts the
 * routing. On creation it flags launches that came from a notification, passes the intent to the
 * rewrite handler, and then does one of two things. It either signs out, or resolves a dynamic
 * link into the intent's data before asking the presenter to initialize. The presenter answers
 * through the navigate methods, and each of them starts one activity. The launch intent is shared
 * state: the deep link overwrites its data and navigateToHome forwards it.
 */
package com.miroro.sparkdriver.features.splash

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.automation.NetworkRequestRewriteHandler
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.features.home.HomeActivity
import com.miroro.sparkdriver.features.login.login.LoginActivity
import com.miroro.sparkdriver.features.notification.AppNotificationManager
import com.miroro.sparkdriver.features.onboarding.locationService.EnableLocationServiceActivity
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupActivity
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsActivity
import com.miroro.sparkdriver.modules.CanadaInstallerActivity
import com.miroro.sparkdriver.modules.CsdpRouter
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.swift.sortation.home.SortationHomeActivity

import javax.inject.Inject

class SplashActivity : AppCompatActivity(), SplashView {

    @Inject lateinit var appNotificationManager: AppNotificationManager
    @Inject lateinit var cspdRouter: CsdpRouter
    @Inject lateinit var networkRequestRewriteHandler: NetworkRequestRewriteHandler
    @Inject lateinit var splashPresenter: SplashPresenter
    @Inject lateinit var splitInstallManager: SplitInstallManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come first, because reading any lateinit field before it is set throws
        // UninitializedPropertyAccessException.
        SparkDriverApplication.getInstance().component.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // The view is attached before the notification flag and initialize, so the presenter can
        // already call the navigate methods.
        splashPresenter.attachView(this, lifecycle)

        if (appNotificationManager.isNotificationIntent(intent)) {
            splashPresenter.setAsNotificationIntent()
        }

        networkRequestRewriteHandler.handle(intent, applicationContext)
        setupUI()
        // This runs right after setupUI without waiting for the dynamic link lookup, so the
        // installer can start while the lookup is still pending.
        validateModules()
    }

    private fun getDeepLinkUri(callback: () -> Unit) {
        Firebase.dynamicLinks.getDynamicLink(intent)
            .addOnSuccessListener(this) {
                // When there is no link, intent.data stays as it was and initialization still goes
                // ahead.
                it?.link?.let { uri ->
                    intent.data = Uri.parse(uri.toString())
                }
                callback.invoke()
            }
    }

    private fun isDynamicModuleInstalled(module: String): Boolean {
        return splitInstallManager.installedModules.contains(module)
    }

    /**
     * For tenant "ca" with the module absent from installedModules this returns true; for any
     * other tenant it returns false.
     */
    private fun isDynamicModuleMissing(tenant: String, module: String): Boolean {
        return isTenantBuilt(tenant) && !isDynamicModuleInstalled(module)
    }

    private fun isTenantBuilt(tenant: String): Boolean {
        // This is an exact, case-sensitive match against "ca".
        return tenant.equals("ca")
    }

    private fun setupUI() {
        // The SIGN-OUT extra is set by createInstance; signing out skips both the deep link lookup
        // and initialize.
        if (intent.extras != null && intent.getBooleanExtra("SIGN-OUT", false)) {
            splashPresenter.signOut()
        } else {
            getDeepLinkUri {
                splashPresenter.initialize()
            }
        }
    }

    private fun validateModules() {
        if (isDynamicModuleMissing(getString(R.string.CANADA_MODULE_TENANT), getString(R.string.canada_module))) {
            val intent = Intent(this, CanadaInstallerActivity::class.java)
            startActivity(intent)
        }
    }

    override fun navigateToHome() {
        // The current intent is forwarded, including any data replaced by the dynamic link.
        startActivity(HomeActivity.createInstance(this, intent))
    }

    override fun navigateToLocationServices(driver: Driver) {
        // The returned intent is copied into a new Intent before it is started.
        startActivity(Intent(EnableLocationServiceActivity.createInstance(this, driver)))
    }

    override fun navigateToLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
    }

    override fun navigateToOnboardingSetup() {
        startActivity(HomeSetupActivity.createInstance(this))
    }

    override fun navigateToPickerHome(driver: Driver) {
        startActivity(cspdRouter.goToTripDetailsIntent(driver))
    }

    override fun navigateToSortationHome(driver: Driver) {
        startActivity(SortationHomeActivity.createInstance(this, driver))
    }

    override fun navigateToTermsAndConditions(driver: Driver, isNdaAvailable: Boolean) {
        startActivity(TermsConditionsActivity.createInstance(
            this,
            driver,
            isNdaAvailable
        ))
    }

    companion object {
        fun createInstance(context: Context, isSignOutKey: Boolean): Intent {
            return Intent(context, SplashActivity::class.java).apply {
                putExtra("SIGN-OUT", isSignOutKey)
                // CLEAR_TASK together with NEW_TASK makes the splash the only activity in a new
                // task, so Back cannot return to earlier screens.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }
}
