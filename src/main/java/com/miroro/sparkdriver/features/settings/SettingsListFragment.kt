/*
 * Shows the settings menu and carries out the navigation and dialogs that SettingsListPresenter
 * asks for. setupView attaches the presenter, takes the list of row titles from it and wires up
 * the recycler view. The hide and setupUI calls then remove titles from that list, and setupUI
 * passes what is left back to the presenter through setUpListItem. Rows arrive through
 * showSettingsList. Legal-document rows go through the presenter with a DocumentType, and the
 * web-view dialogs open from launchWebView or launchWebViewForPrivacyPolicy. stopLocationTracking
 * and navigateToSplashScreen stop the location services and restart at the splash screen.
 */
package com.miroro.sparkdriver.features.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingServiceManager
import com.miroro.sparkdriver.data.model.DocumentType
import com.miroro.sparkdriver.databinding.FragmentSettingsListBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.startAppNotificationSettings
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.login.login.WebViewDialogFragment
import com.miroro.sparkdriver.features.manageAccount.ManageAccountActivity
import com.miroro.sparkdriver.features.splash.SplashActivity
import com.miroro.sparkdriver.tracking.TrackingServiceManager
import com.miroro.sparkdriver.ui.BaseNavigationFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import javax.inject.Inject

class SettingsListFragment :
    BaseNavigationFragment<FragmentSettingsListBinding>(),
    ISettingsListView {

    @Inject
    lateinit var trackingServiceManager: TrackingServiceManager

    @Inject
    lateinit var chainingTrackingServiceManager: ChainingTrackingServiceManager

    @Inject
    lateinit var presenter: SettingsListPresenter

    /**
     * Set in onAttach from the host context; the cast fails unless the host is an
     * AppCompatActivity.
     */
    lateinit var activity: AppCompatActivity

    /**
     * Lives as long as the fragment, which is why onDestroyView detaches it from the recycler
     * view.
     */
    private val listAdapter = FlexibleAdapter<AbstractFlexibleItem<*>>(emptyList())

    /**
     * Row titles, matched by string value. The list is empty until setupView replaces it with the
     * presenter's list, so hide calls made before then change nothing.
     */
    private var resourceList = ArrayList<String>()

    companion object {
        fun getFragment(): SettingsListFragment {
            return SettingsListFragment()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean):
        FragmentSettingsListBinding {
        return FragmentSettingsListBinding.inflate(inflater, parent, false)
    }

    private fun launchWarningDialog(mDialog: WebViewDialogFragment) {
        // Shown on the child fragment manager, so the dialog belongs to this fragment.
        mDialog.show(childFragmentManager, mDialog.tag)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as AppCompatActivity
    }

    override fun onResume() {
        super.onResume()
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun goToBatteryOptimizationSetting() {
        navigate(SettingsListFragmentDirections.actionSettingsListFragmentToBatteryOptimizationFragment())
    }

    override fun goToDynamicBatchingPreferences() {
        navigate(SettingsListFragmentDirections.actionSettingsListFragmentToDynamicBatchingPreferencesFragment())
    }

    override fun goToManageAccount() {
        startActivity(ManageAccountActivity.createInstance(activity))
    }

    override fun goToNonDisclosureAgreement() {
        // The presenter decides which dialog to open from the driver and the DocumentType. The
        // NDA, privacy and terms rows all follow this route.
        presenter.setupViewAccordingToDriver(DocumentType.NDA)
    }

    override fun goToNotificationSettings() {
        activity.startAppNotificationSettings()
    }

    override fun goToPrivacyPolicy() {
        presenter.setupViewAccordingToDriver(DocumentType.PR)
    }

    override fun goToPushNotificationDiagnostics() {
        navigate(SettingsListFragmentDirections.actionSettingsListFragmentToNotificationDiagnosticFragment())
    }

    override fun goToTermsAndConditions() {
        presenter.setupViewAccordingToDriver(DocumentType.TNC)
    }

    override fun hideAddonPreference() {
        // ArrayList.remove drops only the first equal title and does nothing when the title is
        // absent, so repeated hide calls have no further effect.
        resourceList.remove(resources.getString(R.string.add_on_orders))
    }

    override fun hideNonDisclosureDocument() {
        resourceList.remove(resources.getString(R.string.nda))
    }

    override fun hidePrivacyPolicy() {
        resourceList.remove(resources.getString(R.string.privacy_statement))
    }

    override fun hideProgressBar() {
        binding.includedProgressBar.loadingProgressBar.gone()
    }

    override fun hideTermsAndCondition() {
        resourceList.remove(resources.getString(R.string.terms_and_condition))
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    /**
     * isTnc sets the title in LegalDocumentDialogFragment: true gives terms and conditions, and
     * false gives the NDA.
     */
    override fun launchWebView(uri: String, isTnc: Boolean) {
        val args = Bundle()
        args.putString(URI, uri)
        args.putBoolean(IS_TERMS_AND_CONDITION, isTnc)

        val mDialog = LegalDocumentDialogFragment().apply {
            arguments = args
        }
        launchWarningDialog(mDialog)
    }

    override fun launchWebViewForPrivacyPolicy(uri: String) {
        // No IS_TERMS_AND_CONDITION flag is passed here, because PrivacyPolicyDialogFragment sets
        // its own title.
        val args = bundleOf(URI to uri)

        val mDialog = PrivacyPolicyDialogFragment().apply {
            arguments = args
        }
        launchWarningDialog(mDialog)
    }

    override fun navigateToSplashScreen() {
        // Finishing the host after starting the splash screen takes the settings screens off the
        // back stack.
        startActivity(SplashActivity.createInstance(activity, false))
        activity.finish()
    }

    override fun onDestroyPresenter() {
    }

    override fun onDestroyView() {
        // Detaches the fragment-scoped adapter from the recycler view, which is destroyed along
        // with the view.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun setupUI(isContractedFleetDriver: Boolean) {
        // Contracted fleet drivers never see the terms and NDA rows, whatever the hide calls did.
        // Removing a title that is already absent is a no-op.
        if (isContractedFleetDriver) {
            resourceList.remove(resources.getString(R.string.terms_and_condition))
            resourceList.remove(resources.getString(R.string.nda))
        }

        // The trimmed list goes back to the presenter, which builds the rows from it.
        presenter.setUpListItem(resourceList)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        presenter.attachView(this, viewLifecycleOwner.lifecycle)

        // Taken after attachView. Later hide and setupUI calls edit this same list.
        resourceList = presenter.getResourceList()

        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.versionTextLabel.text = getString(
            R.string.app_version_minified,
            activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        )

        val linearLayoutManager = LinearLayoutManager(context)

        binding.recyclerView.adapter = listAdapter
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, linearLayoutManager.orientation))
        trackOpenScreenEvent(OpenScreen.SETTING_SCREEN)
    }

    override fun showProgressBar() {
        binding.includedProgressBar.loadingProgressBar.visible()
    }

    override fun showSettingsList(data: List<SettingsListItemView>) {
        listAdapter.updateDataSet(data)
    }

    override fun stopLocationTracking() {
        // Stops trip and driver tracking, then every chaining location service.
        trackingServiceManager.stopTripTrackingService()
        trackingServiceManager.stopDriverTrackingService()
        chainingTrackingServiceManager.stopAllLocationTrackingServices()
    }
}
