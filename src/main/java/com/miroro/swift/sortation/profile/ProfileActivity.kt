/*
 * Profile screen that shows the app version, the chosen navigation app, links to legal documents
 * and sign-out. Clicks go to ProfilePresenter, which calls back through IProfileView to open the
 * app chooser, a document dialog, or to reveal document rows. The activity is also the chooser
 * sheet's selection listener. After a choice, and on every resume, the navigation-app label is
 * read again from presenter.getUpdatedSelection.
 */
package com.miroro.swift.sortation.profile

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Bundle
import com.miroro.sparkdriver.R.string
import com.miroro.sparkdriver.analytics.LogoutAnalyticsManager
import com.miroro.sparkdriver.data.model.DocumentType
import com.miroro.sparkdriver.databinding.UserProfileBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.login.login.WebViewDialogFragment
import com.miroro.sparkdriver.features.settings.LegalDocumentDialogFragment
import com.miroro.sparkdriver.features.settings.PrivacyPolicyDialogFragment
import com.miroro.sparkdriver.features.splash.SplashActivity
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class ProfileActivity : BaseActivity<UserProfileBinding>(), IProfileView, ChooserBottomSheet.SelectionChangeListener {

    companion object {

        fun createInstance(context: Context): Intent {
            return Intent(context, ProfileActivity::class.java)
        }
    }

    @Inject
    internal lateinit var presenter: ProfilePresenter

    @Inject
    internal lateinit var logoutAnalyticsManager: LogoutAnalyticsManager

    override fun inflateBinding() = UserProfileBinding.inflate(layoutInflater)

    private fun launchChooserBottomsheet(packageList: List<ResolveInfo>) {
        // The list is copied into an ArrayList because the sheet stores it as a parcelable array
        // list argument. The activity passes itself as the listener.
        val mapChooserBottomsheet = ChooserBottomSheet.createInstance(this, ArrayList(packageList))
        if (!mapChooserBottomsheet.isVisible) {
            mapChooserBottomsheet.show(supportFragmentManager, mapChooserBottomsheet.tag)
        }
    }

    private fun launchWarningDialog(dialogFragment: WebViewDialogFragment) {
        dialogFragment.show(supportFragmentManager, dialogFragment.tag)
    }

    private fun refreshData() {
        // A null selection leaves the label as it was.
        presenter.getUpdatedSelection()?.let {
            binding.chosenNavigationApp.text = it.appName
        }
    }

    private fun setupUI() {
        setToolbarTitle(string.profile)
        showBackButton()

        // Flags 0 asks for plain package info, which is enough to read versionName.
        binding.appVersion.text = getString(
            string.app_version_minified,
            packageManager.getPackageInfo(packageName, 0).versionName
        )
        binding.chosenNavigationApp.clickWithDebounce {
            // The activity is passed as the Context the presenter needs for the navigation-app
            // lookup.
            presenter.handleNavigationAppclick(this)
        }
        binding.termsOfUse.clickWithDebounce {
            // Each legal row passes its own DocumentType: TNC for terms, NDA for the
            // non-disclosure document, PR for privacy.
            presenter.setupViewAccordingToDriver(DocumentType.TNC)
        }
        binding.nda.clickWithDebounce {
            presenter.setupViewAccordingToDriver(DocumentType.NDA)
        }
        binding.privacyPolicy.clickWithDebounce {
            presenter.setupViewAccordingToDriver(DocumentType.PR)

        }
        binding.logout.clickWithDebounce {
            signOut()
        }
    }

    private fun signOut() {
        // The analytics event is logged before leaving. finish removes this screen so Back cannot
        // return to it after sign-out.
        logoutAnalyticsManager.logoutSuccess()
        startActivity(SplashActivity.createInstance(this, true))
        finish()
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun launchMapChooser(launchableList: List<ResolveInfo>) {
        launchChooserBottomsheet(launchableList)
    }

    override fun launchWebView(uri: String, isTnc: Boolean) {
        // The URI and terms flag go into the dialog's arguments under literal keys. Renaming a key
        // here without changing the side that reads it loses the value.
        launchWarningDialog(LegalDocumentDialogFragment().apply {
            this.arguments = Bundle().apply {
                putString("URI", uri)
                putBoolean("IS_TERMS_AND_CONDITION", isTnc)
            }
        })
    }

    override fun launchWebViewForPrivacyPolicy(uri: String) {
        launchWarningDialog(PrivacyPolicyDialogFragment().apply {
            this.arguments = Bundle().apply {
                putString("URI", uri)
            }
        })
    }

    /**
     * Called by ChooserBottomSheet just before it closes, after the presenter has saved the
     * choice.
     */
    override fun onDefaultAppSelected() {
        refreshData()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on resume also covers coming back from other screens.
        refreshData()
    }

    override fun setupView() {
        presenter.attachView(this, lifecycle)
        setupUI()
    }

    /**
     * These methods only make a row visible. Nothing in this class hides a row again.
     */
    override fun showNonDisclosureDocument() {
        binding.nda.visible()
    }

    override fun showPrivacyPolicy() {
        binding.privacyPolicy.visible()
    }

    override fun showTermsAndCondition() {
        binding.termsOfUse.visible()
    }
}
