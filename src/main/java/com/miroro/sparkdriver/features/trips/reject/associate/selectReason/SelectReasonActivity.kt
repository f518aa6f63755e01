package com.miroro.sparkdriver.features.trips.reject.associate.selectReason

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.databinding.ActivitySelectReturnReasonBinding
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.help.HelpDialogFragment
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.model.ReturnItemViewModel
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog.OnReasonSelectedListener
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog.SelectReasonDialog
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.view.ReturnsAdapter
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.view.ReturnsAdapterListener
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import javax.inject.Inject

/**
 * This activity shows a list of [ReturnItem]
 * and offer the option to select a reason for each item
 */
class SelectReasonActivity : BaseActivity<ActivitySelectReturnReasonBinding>(), ISelectReasonView,
    ReturnsAdapterListener, OnReasonSelectedListener {

    @Inject
    lateinit var presenter: SelectReasonPresenter

    lateinit var adapter: ReturnsAdapter
    // -1 means the reason applies to all items rather than a single position
    private var returnItemSelected: Int = -1

    override fun inflateBinding(): ActivitySelectReturnReasonBinding {
        return ActivitySelectReturnReasonBinding.inflate(layoutInflater)
    }

    /**
     * make sure the arguments the activity needs to work right have been passed
     */
    private fun hasNecessaryArguments(): Boolean {
        // Both extras must be present with these exact types; otherwise the presenter is never
        // attached or initialized.
        return intent.getSerializableExtra("RETURN_EXTRA") is ArrayList<*> && intent.getSerializableExtra(
            "REJECT_TYPE_EXTRA"
        ) is Boolean
    }

    private fun openHelpDialogFragment(item: MenuItem) {
        // Disabled while the dialog opens so a quick second tap cannot stack another help dialog;
        // re-enabled one second later.
        item.isEnabled = false
        val helpDialog = HelpDialogFragment.newInstance()
        helpDialog.show(supportFragmentManager, helpDialog.tag)
        postDelayed(1000L) {
            item.isEnabled = true
        }
    }

    /**
     * check for mandatory argument for this activity and initialize
     * the presenter
     */
    private fun setupArguments() {
        intent.apply {
            if (hasNecessaryArguments()) {

                val orderItems = getSerializableExtra("RETURN_EXTRA") as ArrayList<ReturnItemViewModel>
                val isFullReject = getSerializableExtra("REJECT_TYPE_EXTRA") as Boolean

                presenter.attachView(this@SelectReasonActivity, lifecycle)
                presenter.initialize(orderItems, isFullReject)

            } else {
                // Only logs; the screen stays on the empty adapter built in setupUI and the
                // presenter stays uninitialized.
                logger.printLog(
                    "SelectReasonActivity", "Pass all the necessary arguments to $this"
                )
            }
        }
    }

    /**
     * initializes the view with main stuff
     */
    private fun setupUI() {
        setTitle(R.string.select_return_items_title)
        // Starts empty; rows arrive later through showReturnItem.
        adapter = ReturnsAdapter(arrayListOf(), this)

        with(binding) {
            returnProductList.run {
                setAdapter(this@SelectReasonActivity.adapter)
                setHasFixedSize(false)
            }

            btnProceed.clickWithDebounce {
                presenter.saveReturnsSelected()
            }

            tvSpinner.clickWithDebounce {
                // Resets to -1 so the reason picked from this control applies to every item, not
                // the last tapped row.
                returnItemSelected = -1
                presenter.askToOpenSelectReasonDialog()
            }
        }
    }


    override fun backToDeliveryDetails() {
        // Hands back the same intent, with its original extras, as the result.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun dismissProgress() {
        binding.includedProgressBar.loadingProgressBar.gone()
    }


    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    /**
     * this resource the menu with options
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.help_menu, menu)
        // Returning true makes the help menu visible.
        return true
    }

    /**
     * function that handles the user on select of return item
     * see [ReturnsAdapterListener]
     */
    override fun onItemSelected(position: Int) {
        returnItemSelected = position
        presenter.askToOpenSelectReasonDialog()
    }

  /**
     * this resource the menu clicks items action
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.helpAction -> {
            openHelpDialogFragment(item)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * displays a text indicating the user there is more than one reason for
     * items on the cart
     */
    override fun onReasonAreDifferent() {
        binding.tvSpinner.setText(R.string.mutiples_reason_selected)
    }

    /**
     * displays the reason selected to be applied to all cart items
     */
    override fun onReasonAreSame(returnReason: ReturnReason) {
        binding.tvSpinner.text = returnReason.description
    }

    /**
     * handles the reason selected by the user on bottom sheet selection
     * this can happen by selected an item on returns or multiple
     */
    override fun onReasonSelected(returnReason: ReturnReason) {
        // -1 updates every row in both adapter and presenter and shows the shared reason. A row
        // index updates that row only and leaves the spinner text as it was.
        if (returnItemSelected == -1) {
            adapter.updateReasonFromItems(returnReason)
            presenter.updateReasonFromItems(returnReason)
            onReasonAreSame(returnReason)
        } else {
            adapter.updateReasonForItem(returnItemSelected, returnReason)
            presenter.updateReasonForItem(returnItemSelected, returnReason)
        }
    }

    override fun setupView() {
        // setupUI must run first: the lateinit adapter would throw
        // UninitializedPropertyAccessException if the presenter reached showReturnItem before it
        // was assigned.
        setupUI()
        setupArguments()
    }

    override fun showProgress() {
        binding.includedProgressBar.loadingProgressBar.visible()
    }

    /**
     * shows the return reason dialog
     */
    override fun showReasons(returnReasonList: List<ReturnReason>) {
        // Copied into an ArrayList because createInstance takes that type.
        val returnDialog = SelectReasonDialog.createInstance(ArrayList(returnReasonList), this)
        returnDialog.show(supportFragmentManager, returnDialog.tag)
    }

    /**
     * show the return list on adapter
     */
    override fun showReturnItem(productListItem: List<AbstractFlexibleItem<*>>) {
        adapter.updateDataSet(productListItem)
    }

    /**
     * show the mandatory message - select return reason
     */
    override fun showSelectReturnReasonMessage() {
        this.showSnackBar(binding.root, R.string.error_select_a_reasons)
    }

    companion object {

        /**
         * These extra keys must match the ones read in hasNecessaryArguments and setupArguments.
         */
        fun createInstance(context: Context, returnItems: ArrayList<ReturnItemViewModel>, isFullReject: Boolean): Intent {
            val intent = Intent(context, SelectReasonActivity::class.java)
            intent.putExtra("RETURN_EXTRA", returnItems)
            intent.putExtra("REJECT_TYPE_EXTRA", isFullReject)
            return intent
        }
    }
}
