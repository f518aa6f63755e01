/*
 * Shopper screen that hands the start-of-shopping flow to an injected ShopperPresenter and reports
 * its outcome through the activity result. For chaining trips the presenter calls back into
 * askForLocationForStartShopping, which fetches the last location and returns it to the presenter.
 * A successful start ends the screen with RESULT_OK.
 */
package com.miroro.sparkdriver.shopper

import android.content.Context
import com.google.android.play.core.splitcompat.SplitCompat
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.shopper.databinding.ActivityShopperBinding
import com.miroro.sparkdriver.shopper.di.DaggerShopperComponent
import com.miroro.sparkdriver.ui.CheckTripLocationActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class ShopperActivity : CheckTripLocationActivity<ActivityShopperBinding>(), ShopperView {

    @Inject
    lateinit var presenter: ShopperPresenter

    override fun inflateBinding() = ActivityShopperBinding.inflate(layoutInflater)

    override fun askForLocationForStartShopping() {
        retrieveLastLocation { locationCheckView ->
            presenter.initiateShoppingForChaining(locationCheckView)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Installed after super.attachBaseContext so that code and resources from installed Play
        // feature splits are available to this activity.
        SplitCompat.installActivity(this)
    }

    override fun hideProgressBar() {
        binding.loadingProgressBar.gone()
    }

    override fun hideSolidProgressBar() {
        binding.whiteProgressHolder.gone()
    }

    override fun initializePresenter() {
        presenter.startShopping()
    }

    /**
     * presenter is lateinit, so this must run before setupView or initializePresenter touch it, or
     * they throw UninitializedPropertyAccessException.
     */
    override fun inject() {
        DaggerShopperComponent
            .factory()
            .create(SparkDriverApplication.instance.component)
            .inject(this)
    }

    override fun onResume() {
        super.onResume()
        // The first check always returns false, so the initial resume never finishes the screen;
        // on a later resume with a request still running, the screen closes as cancelled.
        if (presenter.isShoppingInProgress()) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun proceedToNext() {
        setResult(RESULT_OK)
        finish()
    }

    fun setUpToolbar() {
        removeToolbarTitle()
        removeToolbarIndicator()
    }

    override fun setupView() {
        setUpToolbar()
        presenter.attachView(this, lifecycle)
    }

    override fun showProgressBar() {
        binding.loadingProgressBar.visible()
    }

    override fun showSolidProgressBar() {
        binding.whiteProgressHolder.visible()
    }
}
