/*
 * Shows a single-choice list of package or bag issue options and hands the chosen row index to
 * PackageBagIssueListPresenter when Continue is tapped. setupView attaches the presenter, sets up
 * the adapter and passes in the option strings. The view methods below are how the list, the
 * Continue button and the follow-up sheets and screens get updated. The help menu and the
 * remove-from-trip screen both use the ContextAwareCategory carried in the launching intent.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui

import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.databinding.ActivityPackageBagIssueBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.getStringValue
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.features.help.HelpDialogFragment
import com.miroro.sparkdriver.features.help.uiModel.HelpScreenUIModel
import com.miroro.sparkdriver.features.trips.scanLoad.PackageBagIssueListPresenter
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

class PackageBagIssueListActivity :
    BaseActivity<ActivityPackageBagIssueBinding>(),
    IPackageBagIssueListView {

    lateinit var presenter: PackageBagIssueListPresenter

    /**
     * Index of the row last reported through updateListitem. It stays null until then, and
     * Continue does nothing while it is null.
     */
    private var selectedItemIndex: Int? = null

    private lateinit var adapter: FlexibleAdapter<AbstractFlexibleItem<*>>

    /**
     * Runs when the remove-from-trip flow launched below returns OK. Its result data is passed on
     * to this screen's caller as RESULT_OK, and this screen closes.
     */
    private val removeFlowActivityResultLauncher = onActivityOkResult {
        setResult(RESULT_OK, it.data)
        finish()
    }

    /**
     * Used to navigate to [PackageBagIssueListActivity]
     */
    companion object {
        /**
         * @param context - activity context
         * @return created intent for [PackageBagIssueListActivity].
         */
        fun createInstance(context: Context, contextHelpCategory: ContextAwareCategory): Intent {
            val intent = Intent(context, PackageBagIssueListActivity::class.java)
            intent.putExtra("contextCategory", contextHelpCategory.name)
            return intent
        }
    }

    override fun inflateBinding(): ActivityPackageBagIssueBinding =
        ActivityPackageBagIssueBinding.inflate(layoutInflater)

    override fun inject() = SparkDriverApplication.getInstance().component.inject(this)

    /**
     * Reads back the enum name that createInstance stored. A missing extra gives null, and a name
     * matching no constant makes valueOf throw IllegalArgumentException.
     */
    private fun getContextAwareCategory() = intent.extras
        ?.getString("contextCategory")
        ?.let { categoryName -> ContextAwareCategory.valueOf(categoryName) }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.help_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.helpAction) {
            openHelpDialogFragment(item)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openHelpDialogFragment(item: MenuItem) {
        // Disabling the item for one second keeps rapid taps from opening several help dialogs on
        // top of each other.
        item.isEnabled = false
        showDialog(HelpDialogFragment.newInstance(HelpScreenUIModel(
            contextAwareCategory = getContextAwareCategory()
        )))
        // add a delay to re-enable the menu item for click
        postDelayed(1000L) {
            item.isEnabled = true
        }
    }

    private fun setupToolbar() {
        showBackButton()
        setToolbarTitle(R.string.package_bag_issue)
        getToolbar()?.setNavigationOnClickListener(::onToolbarNavigationClick)
    }

    private fun onToolbarNavigationClick(view: View) {
        finish()
    }

    override fun associateConfirmationBottomSheet() {
        // Inside run, this is the bottom sheet, so the activity's presenter, finish and showDialog
        // are reached through the qualified this. Found-package simply closes this screen.
        MissingPackageBottomSheet.createInstance().run {
            onRemoveTripListener = {
                this@PackageBagIssueListActivity.presenter.onRemoveFromTripClicked()
            }

            onFoundPackageListener = {
                this@PackageBagIssueListActivity.finish()
            }

            this@PackageBagIssueListActivity.showDialog(this)
        }
    }

    override fun enableContinueButton() {
        binding.continueButton.enable()
    }

    override fun setupView() {
        presenter.attachView(this, lifecycle)
        setupToolbar()
        setBackButtonAsCloseIcon()
        // The adapter must exist before presenter.initialize, because updateList reads the
        // lateinit adapter and would throw UninitializedPropertyAccessException if called first.
        adapter = FlexibleAdapter(arrayListOf())
        with(binding.optionsListView) {
            // Inside with, a plain adapter would name the RecyclerView's own property, so the
            // activity's field is reached through the qualified this.
            adapter = this@PackageBagIssueListActivity.adapter
        }
        val options = resources.getStringArray(R.array.package_bag_issue_options).toList()
        presenter.initialize(options)
        binding.continueButton.clickWithDebounce {
            selectedItemIndex?.run {
                presenter.onContinueButtonClicked(this)
            }
        }
    }

    override fun showAssociateHelpBottomSheet() {
        showDialog(ManuallyScanLabelBottomSheetHelp.createInstance())
    }

    override fun updateList(listItems: List<AbstractFlexibleItem<*>>) {
        adapter.updateDataSet(listItems)
    }

    override fun updateListitem(position: Int) {
        // The row is redrawn and its position stored as the selection. When several rows are
        // reported, the last call decides which index Continue sends.
        adapter.notifyItemChanged(position)
        selectedItemIndex = position
    }

    override fun showRemoveFromTripScreen() {
        // Nothing is launched when the intent carried no category or when
        // ScanPickupDeleteToteActivity.createInstance returns null.
        getContextAwareCategory()?.let { contextAwareCategory ->
            ScanPickupDeleteToteActivity.createInstance(this, contextAwareCategory)?.let {
                removeFlowActivityResultLauncher.launch(it)
            }
        }
    }
}
