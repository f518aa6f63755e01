/*
 * Hosts the sortation home screen: a drawer with home and help entries, a toolbar and a content
 * frame that shows one fragment at a time. setupView attaches the presenter, builds the toolbar,
 * the drawer listener and the header, and then gives the presenter the driver from the launch
 * intent, or starts it without one. Drawer taps and back presses go through navigateToHome or
 * navigateToHelp. Each of these recolors the toolbar, replaces the fragment in the content frame
 * and checks the matching menu item. Whether the first menu item is checked is also how the
 * activity tells that home is showing.
 */
package com.miroro.swift.sortation.home

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.databinding.ActivitySortationHomeBinding
import com.miroro.sparkdriver.databinding.MenuDrawerHeaderBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsActivity
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.swift.sortation.profile.ProfileActivity
import com.miroro.swift.sortation.trips.help.HelpFragment
import javax.inject.Inject

class SortationHomeActivity : BaseActivity<ActivitySortationHomeBinding>(), ISortationHomeView {

    /**
     * Every tap first sets the toolbar to sw_blue_100. A real navigation then replaces that with
     * sw_clear_blue_100, so sw_blue_100 only stays when the tapped item was already checked.
     */
    private val navigationItemSelected = NavigationView.OnNavigationItemSelectedListener { item ->
        setupToolbarBackgroundColor(R.color.sw_blue_100)
        when (item.itemId) {
            R.id.action_home -> navigateIfNecessary(item) {
                navigateToHome()
            }
            R.id.help -> navigateIfNecessary(item) {
                navigateToHelp()
            }
        }
        // Returning true marks the tap as handled, so NavigationView shows the item as selected.
        true
    }

    private lateinit var headerViewBinding: MenuDrawerHeaderBinding

    @Inject
    internal lateinit var presenter: SortationHomePresenter

    override fun inflateBinding() = ActivitySortationHomeBinding.inflate(layoutInflater)

    override fun inject() = SparkDriverApplication.getInstance().component.inject(this)

    override fun setupView() {
        // The presenter is attached before setupState, so it already has this view when initialize
        // or initializeWithoutDriver runs.
        presenter.attachView(this, lifecycle)
        setupUi()
        setupState()
    }

    override fun checkLastFragmentOpened() {
        // No fragment has been added yet
        if (supportFragmentManager.fragments.isEmpty()) {
            // When the system recreates the activity it restores its fragments, so this only adds
            // home when the fragment manager holds none, as on a first launch.
            navigateToHome()
        }
    }

    override fun onBackPressed() {
        // This relies on menu item 0 being the home entry. From any other section, back goes to
        // home instead of leaving the activity.
        if (isAtHome()) {
            super.onBackPressed()
        } else {
            navigateToHome()
            binding.navigationView.menu.getItem(0).isChecked = true
        }
    }

    override fun onNavigationClicked() {
        // Open the navigation drawer
        binding.drawerLayout.openDrawer(Gravity.START)
    }

    override fun setDriverDisplayName(displayName: String?) {
        headerViewBinding.userInfoView.userName.text = displayName
    }

    override fun navigateToTermsAndConditions(driver: Driver, isNDAAvailable: Boolean, isFromSortation: Boolean) {
        // Only the driver and the NDA flag are passed to the started activity.
        startActivity(TermsConditionsActivity.createInstance(this, driver, isNDAAvailable))
    }

    private fun navigateIfNecessary(menuItem: MenuItem, navigateTo: () -> Unit) {
        // Tapping the section that is already showing does nothing, so the current fragment is not
        // replaced by a fresh one.
        if (!menuItem.isChecked) {
            navigateTo.invoke()
        }
    }

    fun navigateToHome() {
        setupToolbarBackgroundColor(R.color.sw_clear_blue_100)
        // Every visit to home builds a new fragment from the presenter's current driver.
        changeMainContent(SortationHomeFragment.getFragment(presenter.driver), R.id.action_home)
    }

    fun navigateToHelp() {
        setupToolbarBackgroundColor(R.color.sw_clear_blue_100)
        changeMainContent(HelpFragment(), R.id.help)
    }

    fun setupToolbarBackgroundColor(color: Int) {
        // The same color resource id is resolved to a color value for the status bar, but is
        // applied directly as a background resource to the toolbar. A null toolbar leaves only the
        // status bar changed.
        window.statusBarColor = ContextCompat.getColor(this, color)
        getToolbar()?.let { toolbarLayout ->
            toolbarLayout.setBackgroundResource(color)
        }
    }

    private fun changeMainContent(fragment: Fragment, menuSelectedOptionId: Int) {
        // Show the fragment in the content frame
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.contentFrame, fragment, null)
        // commit() is asynchronous, so the fragment may not be attached yet when the menu item is
        // checked just below.
        fragmentTransaction.commit()
        changeMenuItemStatus(menuSelectedOptionId)
    }

    private fun changeMenuItemStatus(menuSelectedOptionId: Int) {
        // Checking the item is what isAtHome and navigateIfNecessary read later. Closing the
        // drawers hides the menu after each switch.
        binding.navigationView.menu.findItem(menuSelectedOptionId).isChecked = true
        binding.drawerLayout.closeDrawers()
    }

    private fun isAtHome() = binding.navigationView.menu.getItem(0).isChecked

    private fun setupDrawerItems() {
        binding.navigationView.setNavigationItemSelectedListener(navigationItemSelected)
    }

    private fun setupHeader() {
        // The header binding has to exist before setDriverDisplayName writes into it.
        headerViewBinding = MenuDrawerHeaderBinding.bind(binding.navigationView.getHeaderView(0))
        headerViewBinding.ongoingTripView.root.gone()
        val profileView = headerViewBinding.userInfoView.userAccount
        profileView.text = getString(R.string.view_profile)
        profileView.visible()

        // The debounce keeps quick repeated taps from stacking several profile screens.
        profileView.clickWithDebounce {
            startActivity(ProfileActivity.createInstance(profileView.context))
        }
    }

    private fun setupState() {
        // A driver extra exists only when the activity was started through createInstance. In any
        // other launch the presenter starts without a driver.
        intent.getSerializableExtra(ARGUMENT_DRIVER)?.let { driver ->
            presenter.initialize(driver as Driver)
        } ?: run {
            presenter.initializeWithoutDriver()
        }
    }

    private fun setupToolbar() = setToolbarHomeAsUpIndicator(R.drawable.ic_menu_white)

    private fun setupUi() {
        setupToolbar()
        setupDrawerItems()
        setupHeader()
    }

    companion object {
        private const val ARGUMENT_DRIVER = "SortationHomeActivity.ARGUMENT_DRIVER"

        fun createInstance(context: Context, driver: Driver, intent: Intent? = null): Intent {
            // A caller's intent is reused so that its other extras survive. setClass retargets it
            // to this activity whatever its original component was.
            val createIntent = intent ?: Intent(context, SortationHomeActivity::class.java)
            createIntent.setClass(context, SortationHomeActivity::class.java)
            createIntent.putExtra(ARGUMENT_DRIVER, driver)
            return createIntent
        }
    }
}
