/*
 * Shows a pickup's tote list and lets the driver remove a tote. It acts as the passive view for
 * ScanPickupDeleteTotePresenter. initializePresenter calls presenter.initialize before setupView
 * attaches this view, and from then on presenter callbacks drive the adapter, progress bar, remove
 * button, warning and snackbars. The help menu reads back the category that createInstance put in
 * the intent extras. A successful removal returns RESULT_OK with the removed tote id and closes
 * the screen.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.databinding.ScanPickupDeleteToteActivityBinding
import com.miroro.sparkdriver.extensions.getStringValue
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.disable
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.AppAdapter
import com.miroro.sparkdriver.features.help.HelpDialogFragment
import com.miroro.sparkdriver.features.help.uiModel.HelpScreenUIModel
import com.miroro.sparkdriver.features.trips.scanLoad.IScanPickupDeleteToteView
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupDeleteTotePresenter
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class ScanPickupDeleteToteActivity : BaseActivity<ScanPickupDeleteToteActivityBinding>(), IScanPickupDeleteToteView {

    override fun inflateBinding(): ScanPickupDeleteToteActivityBinding =
            ScanPickupDeleteToteActivityBinding.inflate(layoutInflater)

    @Inject
    lateinit var presenter: ScanPickupDeleteTotePresenter

    /**
     * Every list update method below goes through this one adapter. It is built on first access,
     * whether that is preparePickupAdapter in setupView or an earlier presenter callback.
     */
    private val loadAdapter by lazy {
        AppAdapter(lifecycle = lifecycle)
    }

    override fun inject() {
        SparkDriverApplication.getInstance().component.inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.help_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.helpAction -> {
                openHelpDialogFragment(item)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun openHelpDialogFragment(item: MenuItem) {
        // Disabling the item stops repeated taps from stacking several help dialogs until the
        // delayed re-enable below runs one second later.
        item.isEnabled = false
        val extra = intent.extras
        // The extra holds the enum name written by createInstance, and valueOf maps it back. With
        // no extras the category is null and the help model gets null.
        val contextCategory = extra?.getString("contextCategory")?.let { ContextAwareCategory.valueOf(it) }
        showDialog(HelpDialogFragment.newInstance(HelpScreenUIModel(contextAwareCategory = contextCategory)))
        // Re-enable the menu item after a delay
        postDelayed(1000) { item.isEnabled = true }
    }

    override fun initializePresenter() {
        // The presenter is initialized before setupView attaches this view to it.
        presenter.initialize()
        setupView()
    }

    override fun setupView() {
        presenter.attachView(this, lifecycle)

        setupToolbar()
        preparePickupAdapter()

        // Every remove request goes through onRemoveButtonClicked, including the retry offered by
        // showDeleteError.
        binding.buttonRemove.clickWithDebounce {
            presenter.onRemoveButtonClicked()
        }
    }

    private fun preparePickupAdapter() {
        loadAdapter.setAnimateChangesWithDiffUtil(true)
        binding.loadPickupList.adapter = loadAdapter
    }

    private fun setupToolbar() {
        showBackButton()
        setToolbarTitle(R.string.remove_from_trip)
        // The navigation arrow closes without setting a result, so the caller gets no deleted tote
        // id.
        getToolbar()?.setNavigationOnClickListener {
            finish()
        }
    }

    override fun hideCanNotDeleteSingleToteWarning() {
        binding.removeTotesWarning.visibility = View.GONE
    }

    override fun hideProgressBar() {
        binding.progressBarLayout.loadingProgressBar.gone()
    }

    override fun hideRemoveButton() {
        binding.buttonRemove.gone()
    }

    override fun updateTaskList() {
        loadAdapter.notifyDataSetChanged()
    }

    override fun scrollToSelectedItem(position: Int) {
        // The scroll runs one second later, so position must still be valid in the adapter when
        // the delayed block executes.
        postDelayed(1000) {
            binding.loadPickupList.smoothScrollToPosition(position)
        }
    }

    override fun updateSelectedTotes(selectedTote: ToteSelectionData) {
        postDelayed(100) {
            // Passing the selection as a payload asks the adapter to rebind only the row at
            // taskIndex. That item receives the ToteSelectionData in its bindViewHolder payloads
            // instead of being fully redrawn.
            loadAdapter.notifyItemChanged(selectedTote.taskIndex, selectedTote)
        }
    }

    override fun showCanNotDeleteSingleToteWarning() {
        // The support phone number string is formatted into the only_tote_delete_warning text.
        binding.removeTotesWarning.setupView(
            getString(R.string.only_tote_delete_warning, getString(R.string.support_phone_number)),
            true
        )
    }

    override fun showDeleteError() {
        // The snackbar action retries the deletion by calling onRemoveButtonClicked again.
        showSnackBar(binding.rootLayout, R.string.unknown_error_try_again, false) {
            presenter.onRemoveButtonClicked()
        }
    }

    override fun disableRemoveButton() {
        // Unlike hideRemoveButton, the button here stays visible but cannot be tapped.
        binding.buttonRemove.visibility = View.VISIBLE
        binding.buttonRemove.disable()
    }

    override fun showLoadTotesError() {
        showSnackBar(binding.rootLayout, R.string.unknown_error_try_again, false) {
            // The action here hands control back through onSnackBarOkClicked rather than retrying
            // a removal.
            presenter.onSnackBarOkClicked()
        }
    }

    override fun showProgressBar() {
        binding.progressBarLayout.loadingProgressBar.visible()
    }

    override fun showRemoveButton() {
        binding.buttonRemove.visibility = View.VISIBLE
        binding.buttonRemove.enable()
    }

    override fun updateDeletedTote(toteId: String) {
        // The caller reads the removed id from this result intent under KEY_DELETED_TOTE_ID. The
        // screen finishes right after setting the result.
        val data = Intent().apply {
            putExtra(KEY_DELETED_TOTE_ID, toteId)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun updateToteList(toteItems: List<eu.davidea.flexibleadapter.items.IFlexible<*>>) {
        // The whole data set is replaced. Because preparePickupAdapter enabled DiffUtil change
        // animation, differences from the previous list are animated rather than redrawn
        // wholesale.
        loadAdapter.updateDataSet(toteItems)
    }

    companion object {

        /**
         * The category is stored as its enum name string, which openHelpDialogFragment converts
         * back with valueOf.
         */
        fun createInstance(context: Context, contextAwareCategory: ContextAwareCategory): Intent {
            return Intent(context, ScanPickupDeleteToteActivity::class.java).apply {
                putExtra("contextCategory", contextAwareCategory.name)
            }
        }

        const val KEY_DELETED_TOTE_ID = "KEY_DELETED_TOTE_ID"
    }
}
