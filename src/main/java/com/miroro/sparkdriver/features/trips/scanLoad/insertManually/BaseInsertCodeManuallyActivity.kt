package com.miroro.sparkdriver.features.trips.scanLoad.insertManually

import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.itemScan.Item
import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.databinding.ActivityInsertCodeManuallyBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.hideKeyboard
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ManuallyScanLabelBottomSheetHelp
import com.miroro.sparkdriver.ui.BaseActivity

/**
 * Abstract screen for typing a tote container barcode or an item barcode by hand. Subclasses
 * assign the presenter and supply showHelpScreen.
 */
abstract class BaseInsertCodeManuallyActivity<P : BaseInsertCodeManuallyPresenter> :
    BaseActivity<ActivityInsertCodeManuallyBinding>(),
    IInsertCodeManuallyView {

    /**
     * This must be assigned before setupView runs, because setupPresenter and setupLayout both use
     * it straight away.
     */
    lateinit var presenter: P

    companion object {
        const val TOTE_LIST_BUNDLE_EXTRA = "InsertCodeManuallyActivity.TOTE_LIST_BUNDLE_EXTRA"
        const val ITEM_LIST_BUNDLE_EXTRA = "InsertCodeManuallyActivity.ITEM_LIST_BUNDLE_EXTRA"

        const val IS_EASY_RETURNS = "IS_EASY_RETURNS"
        const val CONTEXT_CATEGORY = "contextCategory"
    }

    private var menu: Menu? = null

    override fun inflateBinding(): ActivityInsertCodeManuallyBinding =
        ActivityInsertCodeManuallyBinding.inflate(layoutInflater)

    /**
     * Update the UI status of a tote.
     *
     * @param isScanned: Boolean - representation of the status. true for scanned tote, false for not scanned tote
     * @param statusImageView the ImageView to be changed
     */
    private fun formatToteStatus(statusImageView: ImageView, isScanned: Boolean) {
        statusImageView.apply {
            when (isScanned) {
                true -> this.setImageResource(R.drawable.check_green)
                else -> this.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.not_scanned))
            }
        }
    }

    /**
     * This is true only when the extra is present as a list. setupPresenter tests it before the
     * tote extra, so an item list wins when both are passed.
     */
    private fun hasNecessaryArgumentsForItems(): Boolean = intent.getParcelableArrayListExtra<Item?>(ITEM_LIST_BUNDLE_EXTRA) is List<Item?>

    /**
     * Validate the arguments passed to the right structure for the activity.
     *
     * @return true if the arguments are a [List] of [Tote] otherwise false
     */
    fun hasNecessaryArguments(): Boolean = intent.getParcelableArrayListExtra<Tote?>(TOTE_LIST_BUNDLE_EXTRA) is List<Tote?>

    /**
     * Disable the help action while the help screen opens and enable it again after a second.
     */
    private fun openHelpDialogFragment(item: MenuItem) {
        item.isEnabled = false
        showHelpScreen()
        // The help action stays disabled for 1000 ms, so repeated taps cannot open several help
        // screens at once.
        postDelayed(1000L) {
            item.isEnabled = true
        }
    }

    /**
     * Return the entered code to the calling activity and close this screen.
     */
    private fun sendEnteredCode(codeEntered: String) {
        val resultIntent = Intent()
        // The calling activity reads the result under this key, so the two must stay in step.
        resultIntent.putExtra("codeExtra", codeEntered)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun changeCheckButtonEnableability(enable: Boolean) {
        binding.checkButton.isEnabled = enable
    }

    override fun hideCard() {
        binding.toteCardView.gone()
    }

    override fun hideInstruction() {
        binding.instructionsView.emptyListRootView.gone()
    }

    override fun hideItemCard() {
        binding.itemCardView.gone()
    }

    override fun hideSampleImage() {
        binding.scanLabelImageView.gone()
    }

    override fun hideSubmitButton() {
        binding.submitButtonContainer.gone()
    }

    override fun manageUiForManuallyEnterBarcode() {
        binding.otherLabelIssueTextView.visible()
        binding.insertCodeContainer.hint = getString(R.string.insert_label_hint)
    }

    override fun manageUiForManuallyEnterItemCode() {
        binding.otherLabelIssueTextView.gone()
        binding.instructionsView.root.gone()
        setTitle(R.string.manually_enter_label)
        binding.insertCodeContainer.hint = getString(R.string.enter_upc_number_hint)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.help_menu, menu)
        this.menu = menu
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

    /**
     * Set up the code input with its TextWatcher, which calls check from [BaseInsertCodeManuallyPresenter],
     * and the click listeners: the checkButton gets the entered code from [BaseInsertCodeManuallyPresenter]
     * and sends it if it is not null, the radio buttons toggle the tote or item status
     * and the other label issue view opens the help dialog.
     */
    open fun setupLayout() {
        setBackButtonAsCloseIcon()
        // Input is uppercased as it is typed, so the presenter only ever compares uppercase text.
        binding.insertCodeText.filters = arrayOf(InputFilter.AllCaps())
        binding.insertCodeText.addTextChangedListener(insertCodeTextWatcher)
        binding.checkButton.clickWithDebounce {
            // This sends the barcode stored on the matched tote or item, not the raw typed text.
            // When nothing matches, null comes back, nothing is sent and the screen stays open.
            presenter.getEnteredCode(binding.insertCodeText.text.toString())
                ?.let(::sendEnteredCode)
        }
        binding.status.clickWithDebounce(action = {
            presenter.onToteClicked(!binding.status.isSelected)
        })
        binding.itemStatus.clickWithDebounce(action = {
            presenter.onItemClicked(!binding.itemStatus.isSelected)
        })
        binding.otherLabelIssueTextView.clickWithDebounce {
            presenter.onOtherLabelIssueClicked()
        }
    }

    /**
     * Execute attachView and lifecycle from [BaseInsertCodeManuallyPresenter]
     *
     * If an item list was passed, initializeForItems from [BaseInsertCodeManuallyPresenter] with it,
     * else if a tote list was passed, initialize with it and [IS_EASY_RETURNS] from the intent,
     * otherwise log the missing arguments.
     */
    fun setupPresenter() {
        // The view must be attached before initialize or initializeForItems runs. Otherwise their
        // view?. calls are skipped and the instructions and hints are never set.
        presenter.attachView(this, lifecycle)
        when {
            hasNecessaryArgumentsForItems() -> {
                // API 33 added a typed overload of getParcelableArrayListExtra; older versions
                // only have the untyped one.
                val itemList: ArrayList<Item>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableArrayListExtra(ITEM_LIST_BUNDLE_EXTRA, Item::class.java)
                } else {
                    intent.getParcelableArrayListExtra(ITEM_LIST_BUNDLE_EXTRA)
                }
                // hasNecessaryArgumentsForItems returned true only for a non-null list, so the
                // extra is present here.
                presenter.initializeForItems(itemList!!)
            }
            hasNecessaryArguments() -> {
                val toteList: ArrayList<Tote> = intent.getParcelableArrayListExtra(TOTE_LIST_BUNDLE_EXTRA)
                // This falls back to the default instructions when the flag is absent.
                val isEasyReturns: Boolean = intent.getBooleanExtra(IS_EASY_RETURNS, false)
                presenter.initialize(toteList, isEasyReturns)
            }
            else -> logger.printLog(
                "BaseInsertCodeManuallyActivity",
                "Pass all the necessary arguments to $this"
            )
        }
    }

    /**
     * Set up of the Insert Code Manually Activity executing setupPresenter and setupLayout functions.
     */
    override fun setupView() {
        // setupPresenter runs first, so the scanning mode is chosen before setupLayout attaches
        // the TextWatcher that calls check.
        setupPresenter()
        setupLayout()
    }

    /**
     * Show the [ManuallyScanLabelBottomSheetHelp] dialog created with createInstance
     * from [ManuallyScanLabelBottomSheetHelp] with showDialog()
     */
    override fun showBottomSheetDialog() {
        showDialog(ManuallyScanLabelBottomSheetHelp.createInstance())
    }

    override fun showCard(tote: Tote, isScanned: Boolean) {
        binding.toteCardView.visible()
        binding.itemCardView.gone()
        binding.barcode.text = tote.displayName
        binding.barcodeOrder.text = tote.orderPackageIdentifier
        binding.barcodeLabel.text = tote.containerBarcode
    }

    override fun showDefaultInstructions() {
        binding.instructionsView.description.text = getString(R.string.find_code_at_bottom_right)
        binding.scanLabelImageView.setImageResource(R.drawable.ic_barcode_sample_manually_scan)
    }

    override fun showDefaultInstructionsForItems() {
        binding.scanLabelImageView.setImageResource(R.drawable.ic_item_sample_manually_scan)
    }

    /**
     * Customize UI (change title, description and sample image) based on the input
     * received IS_EASY_RETURN.
     * if EasyReturn:
     * - [ActivityInsertCodeManuallyBinding] title
     * - [ActivityInsertCodeManuallyBinding] description
     * - [ActivityInsertCodeManuallyBinding] image
     * - [ActivityInsertCodeManuallyBinding] hint
     */
    override fun showEasyReturnsInstructions() {
        setTitle(getString(R.string.manually_enter_return_code))
        binding.instructionsView.description.text = getString(R.string.find_return_code_circled_above)
        binding.scanLabelImageView.setImageResource(R.drawable.return_barcode_sample)
        binding.insertCodeContainer.hint = getString(R.string.manually_enter_return_code_hint)
    }

    /**
     * Open the help screen, to be implemented in the subclasses.
     */
    abstract fun showHelpScreen()

    override fun showInstruction() {
        binding.instructionsView.emptyListRootView.visible()
    }

    override fun showItemCard(item: Item, isScanned: Boolean) {
        binding.toteCardView.gone()
        binding.itemCardView.visible()
        binding.itemName.text = item.description
        binding.itemUpc.text = item.barcode
    }

    override fun showSampleImage() {
        binding.scanLabelImageView.visible()
    }

    override fun showSubmitButton() {
        hideKeyboard()
        binding.submitButtonContainer.visible()
    }

    override fun updateItemRadioBtnStatus(statusChecked: Boolean) {
        // Checked and selected are kept equal, because the click handlers read isSelected to work
        // out the next toggle state.
        binding.itemStatus.isChecked = statusChecked
        binding.itemStatus.isSelected = statusChecked
    }

    /**
     * Update the UI status of a radioButton.
     *
     * @param statusChecked: Boolean - true to check and select the radio button, false to clear it.
     */
    override fun updateRadioBtnStatus(statusChecked: Boolean) {
        binding.status.isChecked = statusChecked
        binding.status.isSelected = statusChecked
    }

    /**
     * Pass every change of the inserted code to check from [BaseInsertCodeManuallyPresenter].
     */
    private val insertCodeTextWatcher = object : TextWatcher {
        override fun onTextChanged(
            text: CharSequence?, startPosition: Int, before: Int, count: Int
        ) {
            // A null text would reach the presenter as the string "null".
            presenter.check(text.toString())
        }

        override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(text: Editable) {
        }
    }
}
