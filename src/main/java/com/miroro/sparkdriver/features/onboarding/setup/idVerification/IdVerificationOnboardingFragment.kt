package com.miroro.sparkdriver.features.onboarding.setup.idVerification

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.coreutils.extensions.onActivityResult
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.databinding.FragmentSetupIdVerificationOnboardingBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.features.home.HomeActivity
import com.miroro.sparkdriver.features.home.HomeFragmentListener
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryData
import com.miroro.sparkdriver.features.idVerification.persona.PersonaActivity
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupActivity
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupListener
import com.miroro.sparkdriver.ui.BaseFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

/**
 * A fragment that onboards the driver into id verification.
 */
class IdVerificationOnboardingFragment : BaseFragment<FragmentSetupIdVerificationOnboardingBinding>(),
    IdVerificationOnboardingView {

    @Inject
    lateinit var presenter: IdVerificationOnboardingPresenter

    /**
     * Listener implemented by [HomeActivity], used to navigate to home
     */
    private var homeActivityFragmentListener: HomeFragmentListener? = null

    /**
     * The screen where this fragment is shown
     */
    private lateinit var sourceScreen: SourceScreen

    /**
     * Launches the id verification activity and forwards its result to the presenter.
     */
    private val idVerificationActivityResultLauncher = onActivityResult { finalResult ->
        if (finalResult.resultCode == Activity.RESULT_OK) {
            val driverInquiry = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                finalResult.data?.getParcelableExtra(
                    "PersonaActivity.INTENT_DATA_DRIVER_INQUIRY", DriverInquiryData::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                finalResult.data?.getParcelableExtra<Parcelable>("PersonaActivity.INTENT_DATA_DRIVER_INQUIRY")
                    as? DriverInquiryData
            }
            val inquiryId = finalResult.data?.getStringExtra("PersonaActivity.INTENT_DATA_INQUIRY_ID")
            val inquiryStartTimeInUTC =
                finalResult.data?.getStringExtra("PersonaActivity.INTENT_DATA_INQUIRY_START_TIME_IN_UTC")
            // The driver successfully finished the inquiry
            presenter.onIdVerificationSuccess(driverInquiry,inquiryId,inquiryStartTimeInUTC)
        } else {
            // The inquiry didn't finish successfully
            val isIdVerificationDeclined = finalResult.data?.getBooleanExtra(
                "PersonaActivity.INTENT_DATA_IS_ID_VERIFICATION_DECLINED", false
            ) ?: false
            presenter.onIdVerificationFailure(isIdVerificationDeclined)
        }
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
        FragmentSetupIdVerificationOnboardingBinding.inflate(inflater, container, false)

    override fun setupView(savedInstanceState: Bundle?) {
        setupLayout()
        setupPresenter()
        setupConfirmSkipIdVerificationListener()
        uiAnalyticsManager.idVerificationOnboardingOpen(sourceScreen)
    }

    private fun setupConfirmSkipIdVerificationListener() {
        // Once the user hits "Verify later" on the confirm skip id verification dialog, we receive the result here
        // and navigate to home, or to the next setup page in the home setup flow.
        childFragmentManager.setFragmentResultListener(REQUEST_KEY, this) { _, bundle ->
            handleConfirmSkipResult(bundle)
        }
    }

    override fun setOnboardingCardTitle() {
        binding.title.text = getString(R.string.setup_id_verification_onboarding_title).format()
    }

    override fun navigateToNextOnboardingStep() {
        binding.rootLayout.postDelayed({
            (context as? HomeSetupListener)?.goToNextPage()
        }, DELAY_AFTER_GRANT_PERMISSION)
    }

    private fun setupLayout() {
        binding.also {
            it.proceedButton.clickWithDebounce {
                presenter.onProceedClicked()
                uiAnalyticsManager.logIdVerificationAcceptButtonClick()
            }

            it.skipButton.clickWithDebounce {
                showBottomSheet(ConfirmSkipIdVerificationBottomSheet.createInstance())
            }

            it.scrollView.setOnReachBottomListener { isScrolledToBottom ->
                binding.proceedButton.isEnabled = isScrolledToBottom
            }
        }
    }

    private fun setupPresenter() {
        // Attach this view to the presenter together with the fragment lifecycle
        presenter.attachView(this, lifecycle)
        arguments?.let {
            val driver = it.getSerializable(ARGUMENT_DRIVER) as Driver
            presenter.initialize(driver, sourceScreen)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This fragment can be launched from the home setup flow or from home.
        if (context is HomeSetupActivity) {
            sourceScreen = SourceScreen.LOGIN
        }
        if (context is HomeActivity) {
            homeActivityFragmentListener = context
            sourceScreen = SourceScreen.HOME
        }
    }

    override fun navigateToHome() {
        homeActivityFragmentListener?.navigateToHome()
    }

    override fun navigateToIdVerification(driverInquiryData: DriverInquiryData) {
        val idVerificationIntent = PersonaActivity.createInstance(requireContext(), driverInquiryData)
        idVerificationActivityResultLauncher.launch(idVerificationIntent)
    }

    override fun showProgressBar() {
        binding.loadingProgressBarInclude.loadingProgressBar.visible()
    }

    override fun hideProgressBar() {
        binding.loadingProgressBarInclude.loadingProgressBar.gone()
    }

    override fun signOut() {
        (context as? HomeSetupListener)?.navigateToSplash()
    }

    override fun showConsentAcceptanceErrorBottomSheet() {
        showBottomSheet(ConsentFailureBottomSheet.createInstance())
    }

    /**
     * Confirms skipping an id verification
     * > Check also `setupConfirmSkipIdVerificationListener()`
     * @param resultBundle [Bundle]
     */
    private fun handleConfirmSkipResult(resultBundle: Bundle) {
        val result = resultBundle.getInt(ConfirmSkipIdVerificationBottomSheet.RESULT_KEY)
        if (result == Activity.RESULT_OK) {
            // The driver confirmed to skip id verification.
            homeActivityFragmentListener?.navigateToHome() ?: (context as? HomeSetupListener)?.goToNextPage()
        }
    }

    companion object {
        /**
         * Delay in milliseconds before moving to the next onboarding step.
         */
        private const val DELAY_AFTER_GRANT_PERMISSION = 500L

        /**
         * Method to instantiate a new instance from this class.
         * @return [IdVerificationOnboardingFragment]
         */
        fun createInstance(driver: Driver) = IdVerificationOnboardingFragment().withArgs {
            putSerializable(ARGUMENT_DRIVER, driver)
        }

        /**
         * Argument required to initialize the onboarding step
         */
        const val ARGUMENT_DRIVER = "IdVerificationOnboardingFragment.ARGUMENT_DRIVER"

        /**
         * This is a request key used by ConfirmSkipIdVerificationBottomSheet and this class.
         * The parent fragment uses it to know what's the result from the bottom sheet, so it can perform the right actions.
         */
        const val REQUEST_KEY = "IdVerificationOnboardingFragment.RequestKey"
    }
}
