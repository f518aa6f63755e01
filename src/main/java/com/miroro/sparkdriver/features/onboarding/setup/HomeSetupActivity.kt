/*
 * Hosts home setup as a ViewPager of fragments, built through view callbacks from
 * HomeSetupPresenter. Each add call appends one page in the order the presenter makes the calls.
 * addFinishScreenAndSetupAdapter closes the list, records its size as pageLimit and installs the
 * adapter. The presenter owns currentPage, which the pager mirrors and which survives recreation
 * through saved state.
 */
package com.miroro.sparkdriver.features.onboarding.setup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ActivityHomeSetupBinding
import com.miroro.sparkdriver.features.home.HomeActivity
import com.miroro.sparkdriver.features.onboarding.setup.availability.SetupAvailabilityFragment
import com.miroro.sparkdriver.features.onboarding.setup.finish.SetupFinishFragment
import com.miroro.sparkdriver.features.onboarding.setup.idVerification.IdVerificationOnboardingFragment
import com.miroro.sparkdriver.features.onboarding.setup.location.SetupLocationFragment
import com.miroro.sparkdriver.features.splash.SplashActivity
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import java.util.ArrayList

class HomeSetupActivity :
    BaseActivity<ActivityHomeSetupBinding>(),
        HomeSetupView,
        HomeSetupListener {

    companion object {
        private const val CURRENT_PAGE_STATE = "HomeSetupActivity.CURRENT_PAGE_STATE"

        fun createInstance(context: Context) = Intent(context, HomeSetupActivity::class.java)
    }

    /**
     * Pages in display order, filled only by the add callbacks.
     */
    private val fragments = ArrayList<Fragment>()

    lateinit var presenter: HomeSetupPresenter

    /**
     * Inflate the Home Setup Activity binding
     * @return the inflated binding
     */
    override fun inflateBinding(): ActivityHomeSetupBinding {
        return ActivityHomeSetupBinding.inflate(layoutInflater)
    }

    override fun addAvailabilityScreen(pageNo: Int) {
        fragments.add(SetupAvailabilityFragment.createInstance(pageNo))
    }

    override fun addFinishScreenAndSetupAdapter() {
        fragments.add(SetupFinishFragment.createInstance())
        // This must be the last add call, because pageLimit counts the finish page: three earlier
        // screens plus finish give a limit of 4.
        presenter.pageLimit = fragments.size

        binding.setupViewpager.adapter =
            SetupAdapter(supportFragmentManager, fragments)
        // Gap between pages, in pixels as ViewPager measures it.
        binding.setupViewpager.pageMargin = 25
        // Shows the page restored from saved state, or the presenter's own value when nothing was
        // saved.
        binding.setupViewpager.currentItem = presenter.currentPage
    }

    override fun addIdVerificationScreen() {
        // Reads presenter.driver, so the presenter needs its driver before it asks for this page.
        fragments.add(IdVerificationOnboardingFragment.createInstance(presenter.driver))
    }

    /**
     * Add the Referral Onboarding Fragment
     */
    override fun addReferralScreen(pageNo: Int) {
            fragments.add(ReferralOnboardingCardFragment.createInstance(pageNo))
    }

    override fun addLocationScreen(pageNo: Int) {
        fragments.add(SetupLocationFragment.createInstance(pageNo))
    }

    override fun finishSetup() {
        presenter.finishSetup()
    }

    override fun goToNextPage() {
        // The presenter updates currentPage first, and the pager is then moved to match it.
        presenter.incrementPage()
        binding.setupViewpager.currentItem = presenter.currentPage
    }

    override fun initializePresenter() {
        presenter.initialize()
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun launchHomeActivity() {
        startActivity(HomeActivity.createInstance(this))
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
        // Finishing keeps the setup flow out of the back stack once home opens.
        finish()
    }

    override fun navigateToSplash() {
        startActivity(SplashActivity.createInstance(this, true))
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved so that restorePresenterState can put the pager back on the same page after
        // recreation.
        outState.putInt(CURRENT_PAGE_STATE, presenter.currentPage)
        super.onSaveInstanceState(outState)
    }

    override fun populateWelcomeText(displayName: String) {
        binding.welcome.text = getString(R.string.setup_welcome_text, displayName)
    }

    override fun restorePresenterState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // getInt gives 0 if the key is absent from the bundle.
            presenter.currentPage = it.getInt(CURRENT_PAGE_STATE)
        }
    }

    override fun setupView() {
        presenter.attachView(this, lifecycle)
    }
}
