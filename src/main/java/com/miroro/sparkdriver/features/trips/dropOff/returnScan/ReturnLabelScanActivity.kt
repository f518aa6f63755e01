/*
 * A drop-off screen for scanning return labels. It reads return metadata and a scan-completed flag
 * from its launch intent, passes them to the injected presenter, and shows whatever the presenter
 * pushes back. Pull to refresh, the complete button and the snackbar retry are forwarded to the
 * presenter. The screen ends with RESULT_OK when the presenter reports completion, or with
 * RESULT_CANCELED on back navigation or a presenter cancel. A help menu item opens a help dialog
 * whose category comes from the intent.
 */
package com.miroro.sparkdriver.features.trips.dropOff.returnScan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.databinding.ActivityReturnScanBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getStringValue
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.help.HelpDialogFragment
import com.miroro.sparkdriver.features.help.uiModel.HelpScreenUIModel
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject

class ReturnLabelScanActivity : BaseActivity<ActivityReturnScanBinding>(), IReturnScanView {

    @Inject
    lateinit var presenter: ReturnLabelScanPresenter

    private lateinit var flexibleAdapter: FlexibleAdapter<IFlexible<*>>

    override fun inflateBinding(): ActivityReturnScanBinding {
        return ActivityReturnScanBinding.inflate(layoutInflater)
    }

    override fun inject() = SparkDriverApplication.getInstance().component.inject(this)

    /**
     * API 33 and later use the typed getParcelableExtra overload. Older releases use the
     * deprecated untyped one, which is why the warning is suppressed, and the safe cast turns a
     * wrong type into null.
     */
    @Suppress("DEPRECATION")
    private fun getMetaDataFromIntent(): ReturnMetaData? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra(ARGUMENT_METADATA, ReturnMetaData::class.java)
        } else {
            intent?.getParcelableExtra<ReturnMetaData>(ARGUMENT_METADATA) as? ReturnMetaData
        }
    }

    private fun hasNecessaryArguments(): Boolean {
        // Only the metadata key is checked, because the scan-completed flag defaults to false and
        // the help category may be missing.
        return intent.hasExtra(ARGUMENT_METADATA)
    }

    override fun setupView() {
        setupUi()
    }

    override fun initializePresenter() {
        super.initializePresenter()
        // Without metadata the presenter is never attached or initialized, so the screen stays
        // empty. A metadata extra of the wrong type also skips attaching, and it does so without
        // logging.
        if (hasNecessaryArguments()) {
            val scanCompleted = intent?.getBooleanExtra(ARGUMENT_SCAN_COMPLETED, false) ?: false
            getMetaDataFromIntent()?.let {
                // The view is attached before initialize, so anything initialize sends to the view
                // has a target.
                presenter.attachView(this, lifecycle)
                presenter.initialize(it, scanCompleted)
            }
        } else {
            logger.printLog(TAG, "Pass all the necessary arguments to $this")
        }
    }

    private fun setupUi() {
        setBackButtonAsCloseIcon()
        // The refresh spinner started here is cleared in hideProgressBar.
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.onRefreshClicked() }
        binding.swipeRefreshLayout.setColorSchemeColors(
            *resources.getIntArray(R.array.swipe_refresh_colors)
        )

        binding.completeButton.clickWithDebounce {
            presenter.onCompleteButtonClicked()
        }

        // The adapter starts empty, and showReturnBarcodeImageList replaces its whole data set
        // each time the presenter sends a list.
        flexibleAdapter = FlexibleAdapter(mutableListOf<IFlexible<*>>())
        binding.returnScanList.apply {
            adapter = flexibleAdapter
        }
    }

    override fun showReturnBarcodeImageList(barcodeList: List<IFlexible<*>>) {
        flexibleAdapter.updateDataSet(barcodeList)
    }

    override fun showTitle(title: String) {
        setTitle(title)
    }

    override fun showButtonTitle(title: String) {
        binding.completeButton.text = title
    }

    override fun toggleContinueButtonEnabled(isEnabled: Boolean) {
        binding.completeButton.isEnabled = isEnabled
    }

    override fun showFetchFailedErrorSnackBar() {
        // The snackbar's action retries through the presenter, and the presenter can clear the
        // snackbar later through dismissSnackbar.
        showErrorSnackBar(binding.root, {
            presenter.onTryAgainClicked()
        })
    }

    override fun sendCancelResult() {
        // A cancel from the presenter ends the screen exactly like the toolbar button and returns
        // RESULT_CANCELED.
        onNavigationClicked()
    }

    override fun sendScanCompletedResult() {
        // Returns RESULT_OK with no data, so the caller learns only that scanning finished.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showProgressBar() {
        binding.loadingProgressBar.loadingProgressBar.visible()
    }

    override fun dismissSnackbar() {
        dismissSnackBar()
    }

    override fun hideProgressBar() {
        binding.loadingProgressBar.loadingProgressBar.gone()
        // Also stops the pull-to-refresh spinner, so a swipe-started refresh ends when loading
        // ends.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onNavigationClicked() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.help_menu, menu)
        val helpItem = menu.findItem(R.id.helpAction)
        // The help item is forced visible whatever its default in the menu resource is.
        helpItem?.isVisible = true
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.helpAction) {
            openHelpDialogFragment(item)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun openHelpDialogFragment(item: MenuItem){
        item.isEnabled = false
        // A missing extra gives a null category. Otherwise valueOf needs the exact constant name
        // that createInstance stores.
        val contextCategory = intent.extras?.getString("contextCategory")?.let { ContextAwareCategory.valueOf(it) }
        showDialog(
            HelpDialogFragment.newInstance(HelpScreenUIModel(
                contextAwareCategory = contextCategory
            ))
        )
        // Re-enable the menu item after a short delay to avoid opening the dialog twice
        postDelayed(MENU_REACTIVATE_DELAY) { item.isEnabled = true }
    }

    companion object {
        private const val TAG = "ReturnLabelScanActivity"
        private const val MENU_REACTIVATE_DELAY = 1000L
        /**
         * Both extra keys are prefixed with the class name. The help category instead uses the
         * plain key "contextCategory", which openHelpDialogFragment reads back.
         */
        const val ARGUMENT_METADATA = "ReturnLabelScanActivity.ARGUMENT_METADATA"
        const val ARGUMENT_SCAN_COMPLETED = "ReturnLabelScanActivity.ARGUMENT_SCAN_COMPLETED"

        /**
         * Builds the launch intent. scanCompleted reaches presenter.initialize unchanged, and
         * callers that leave out the help category get USING_THE_APP.
         */
        fun createInstance(
            context: Context,
            returnMetaData: ReturnMetaData,
            scanCompleted: Boolean,
            contextHelpCategory: ContextAwareCategory = ContextAwareCategory.USING_THE_APP,
        ): Intent {
            return Intent(context, ReturnLabelScanActivity::class.java).apply {
                putExtra(ARGUMENT_METADATA, returnMetaData)
                putExtra(ARGUMENT_SCAN_COMPLETED, scanCompleted)
                putExtra("contextCategory", contextHelpCategory.name)
            }
        }
    }
}
