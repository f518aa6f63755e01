/*
 * Collects and checks a customer's identification for a delivery, either from a document-reader
 * camera or typed in by hand, and finishes with an OK result, a return reason or a cancel. The
 * intent extras go once to AlcoholConfirmationViewModel, and every later emission of its state
 * redraws the whole screen: camera, field modes, date pickers, colors, errors and button state.
 * Taps, reader callbacks, picker choices and bottom-sheet fragment results are all forwarded to
 * the view model instead of changing views directly. setupView runs setupLayout before
 * setupViewModel because the state observer relies on the lateinit pickers, snackbar and reader
 * fragment.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.databinding.ActivityAlcoholConfirmationBinding
import com.miroro.sparkdriver.documentReader.DocumentReaderFragment
import com.miroro.sparkdriver.documentReader.models.DocumentData
import com.miroro.sparkdriver.documentReader.models.DocumentReaderError
import com.miroro.sparkdriver.extensions.SnackBar
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.disable
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.getDatePickerDialog
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.training.CredentialsSignatureActivity
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsFragment
import com.miroro.sparkdriver.features.trips.dropOff.ReturnReasonsBottomSheet
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog.OnReasonEventsListener
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.uikit.radiolistbottomsheet.RadioListBottomSheet
import com.miroro.sparkdriver.uikit.radiolistbottomsheet.model.RadioListListItemModel
import java.util.Calendar
import java.util.Date

/**
 * Implements the reason-dialog and document-reader listener interfaces so both can call back here;
 * setupLayout registers this activity on the reader fragment.
 */
class AlcoholConfirmationActivity :
    BaseActivity<ActivityAlcoholConfirmationBinding>(),
    OnReasonEventsListener,
    DocumentReaderFragment.OnDocumentReaderListener {
    companion object {
        /**
         * The scan and signature flags use literal keys, while age and alcohol use the companion
         * constants. setupViewModel must read them back with the same keys, and it falls back to
         * scan enabled, no driver signature, the default minimum age and no alcohol when an extra
         * is absent.
         */
        fun createInstance(
            context: Context,
            isScanEnabled: Boolean,
            minAgeForIdVerification: Int,
            containsAlcohol: Boolean,
            isDriverSignatureRequired: Boolean = false
        ): Intent {
            val intent = Intent(context, AlcoholConfirmationActivity::class.java)
            intent.putExtra("AlcoholConfirmationActivity.IS_SCAN_ENABLED_EXTRA", isScanEnabled)
            intent.putExtra("AlcoholConfirmationActivity.IS_DRIVER_SIGNATURE_REQUIRED_EXTRA", isDriverSignatureRequired)
            intent.putExtra(MIN_AGE_FOR_ID_VERIFICATION, minAgeForIdVerification)
            intent.putExtra(CONTAINS_ALCOHOL, containsAlcohol)

            return intent
        }

        /**
         * Public, unlike CONTAINS_ALCOHOL, which only this class can use.
         */
        const val MIN_AGE_FOR_ID_VERIFICATION = "minAgeForIdVerification"

        private const val CONTAINS_ALCOHOL = "containsAlcohol"
    }

    private val viewModel: AlcoholConfirmationViewModel by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * Ignores modelClass and always returns the component's
                 * AlcoholConfirmationViewModel, so the unchecked cast holds only because this
                 * delegate asks for that type.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return SparkDriverApplication.getInstance().component.alcoholConfirmationViewModel() as T
                }
            }
        }
    )

    /**
     * Saved in onCreateOptionsMenu and null until then, so the safe calls in the screen setters do
     * nothing before the menu exists.
     */
    private var menu: Menu? = null
    private lateinit var snackbar: Snackbar
    /**
     * Assigned only in setupLayout, and only when a fragment tagged "documentReader" is found;
     * checkCamera reads it on every state emission, so that fragment must exist before the
     * observer runs.
     */
    private lateinit var documentReaderFragment: DocumentReaderFragment
    /**
     * Both pickers are created in setupBirthDate and setupExpiryDate; setupDatePicker tells them
     * apart by comparing against these two fields.
     */
    private lateinit var birthDayDatePicker: DatePickerDialog
    private lateinit var expiryDayDatePicker: DatePickerDialog

    /**
     * Kept so the exact watcher that was added can be removed again; it is null whenever the ID
     * field is in read-only mode.
     */
    private var idNumberTextWatcher: IdNumberTextWatcher? = null

    /**
     * Handles the driver signature screen's result: when data is present, the signature from the
     * extra and the current name text are submitted together, unlike the SUBMIT path, which
     * submits the name alone.
     */
    private val credentialsSignatureActivityLauncher =
        onActivityOkResult(this) { result ->
            val data = result.data
            if (data != null) {
                val signature =
                    data.getSerializableExtra(
                        "CredentialsSignatureActivity.INTENT_DRIVER_SIGNATURE"
                    ) as String
                val name = binding.nameEditText.text.toString()
                viewModel.submitData(name, signature)
            }
        }

    override fun inflateBinding() = ActivityAlcoholConfirmationBinding.inflate(layoutInflater)

    /**
     * Dependencies come from the viewModels factory above, so nothing is injected here.
     */
    override fun inject() {
        // NOOP inject function.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentResultListener()
    }

    private fun setFragmentResultListener() {
        setFormOfIdentificationResultListener()
    }

    /**
     * The position and item come from the radio-list sheet opened in
     * openFormOfIdentificationBottomSheet. If the item is missing or is not a
     * RadioListListItemModel, the safe cast gives null and nothing reaches the view model.
     */
    private fun setFormOfIdentificationResultListener() {
        supportFragmentManager.setFragmentResultListener(
            "radioListBottomSheetRequestKey",
            this
        ) { _, result ->
            val formOfIdentificationIndex =
                result.getInt("radioListBottomSheetItemPositionResultKey")
            val formOfIdentification =
                result.getParcelable<Parcelable>(
                    "radioListBottomSheetItemResultKey"
                ) as? RadioListListItemModel

            formOfIdentification?.let { viewModel.onFormOfIdentificationSelected(it.option, formOfIdentificationIndex) }
        }
    }

    override fun setupView() {
        setupToolbar()
        setupLayout()
        setupViewModel()
    }

    private fun setupToolbar() {
        showBackButton()
        setToolbarTitle(R.string.title_alcohol_confirmation)

        // Toolbar back navigation finishes with RESULT_CANCELED and no data.
        getToolbar()?.setNavigationOnClickListener {
            returnToPreviousScreen(RESULT_CANCELED)
        }
    }

    private fun setupLayout() {
        // Only an existing fragment with this tag is adopted; none is created here. Registering
        // this activity routes scans to onDocumentData and onDocumentReadError.
        supportFragmentManager.findFragmentByTag("documentReader")?.let {
            if (it is DocumentReaderFragment) {
                documentReaderFragment = it
                documentReaderFragment.setOnDocumentReaderListener(this)
            }
        }

        setCustomSignatureButton()
        setDeliveryRejectButton()
        setupBirthDate()
        setupExpiryDate()
        setupFormOfIdentificationSpinner()

        // Built once with the underage text; checkError replaces the text before each show, so the
        // same snackbar also carries the invalid-document message.
        snackbar = SnackBar.make(
            binding.root,
            getString(R.string.alcohol_alert_customer_underage),
            Snackbar.LENGTH_LONG,
            R.color.sw_red
        )
    }

    private fun setupViewModel() {
        viewModel.onInputReceived(
            intent.getBooleanExtra("AlcoholConfirmationActivity.IS_SCAN_ENABLED_EXTRA", true),
            intent.getBooleanExtra("AlcoholConfirmationActivity.IS_DRIVER_SIGNATURE_REQUIRED_EXTRA", false),
            intent.getIntExtra(MIN_AGE_FOR_ID_VERIFICATION, AlcoholConfirmationViewModel.DEFAULT_MINIMUM_ID_VERIFICATION_AGE),
            intent.getBooleanExtra(CONTAINS_ALCOHOL, false)
        )

        // Each emission reapplies every part of the state, so the handlers below are called again
        // even when their values have not changed.
        viewModel.state.observe(this) { viewState ->
            checkCamera(
                viewState.isScanEnabled,
                viewState.isAutomaticRead,
                viewState.isBirthDayOk,
                viewState.isExpiryDayOk
            )

            // Runs before the ID number is set below, so in automatic mode the text watcher is
            // already removed and a reader-filled number does not echo back through
            // onIdNumberTextChanged.
            checkScreenElements(viewState.isScanEnabled, viewState.isAutomaticRead)

            // Passing false dismisses the picker, so the state alone decides whether each picker
            // is open.
            checkIsDatePickerOn(birthDayDatePicker, viewState.isBirthDayDatePickerOn)
            checkIsDatePickerOn(expiryDayDatePicker, viewState.isExpiryDayDatePickerOn)

            checkIsCustomerSignatureButtonEnabled(viewState.isCustomerSignatureButtonEnabled)

            checkReturnReasonDialog(
                viewState.deliveryRejectedReasonList,
                viewState.isDeliveryRejectedReasonDialogOn
            )

            viewState.birthDayString?.let {
                binding.birthDateEditText.setText(it)
            }

            viewState.expiryDayString?.let {
                binding.expiryDateEditText.setText(it)
            }

            checkBirthDayEtColor(viewState.isBirthDayOk)
            checkExpiryDayEtColor(viewState.isExpiryDayOk)

            viewState.customerError?.run {
                doIfNotHandled {
                    checkError(this)
                }
            }

            // Finishes with RESULT_OK and no data; because finish does not return early, the
            // remaining lines of this emission still run.
            if (viewState.isNextStep) {
                returnToPreviousScreen(RESULT_OK)
            }

            viewState.fullName?.let {
                binding.nameEditText.setText(it)
            }

            // In manual mode the state never writes this field, so what the driver typed stays in
            // place.
            if (viewState.isAutomaticRead) {
                viewState.idNumber?.let {
                    binding.idNumberEditText.setText(it)
                }
            }

            // This text is also read back by getFormOfIdentificationValue when a scan arrives.
            viewState.formOfIdentification?.let {
                binding.formOfIdentificationSpinner.formOfIdentificationValue.setText(it)
            }
        }
    }

    /**
     * Scan with automatic read gives the locked reader layout, scan with manual entry gives
     * editable fields, and scan disabled gives the old form that hides expiry, preview, form-of-ID
     * and ID-number rows. Example: scan enabled, automatic false leads to setManualReadScreen.
     */
    private fun checkScreenElements(isScanEnabled: Boolean, isAutomaticRead: Boolean) {
        if (isScanEnabled && isAutomaticRead) {
            setAutomaticReadScreen()
        } else if (isScanEnabled) {
            setManualReadScreen()
        } else {
            setManualReadOldScreen()
        }
    }

    /**
     * Only InvalidDocumentError and CustomerAgeError give feedback: each paints its date field red
     * and shows its message; any other AlcoholConfirmationError is ignored here.
     */
    private fun checkError(error: AlcoholConfirmationError) {
        val msgRes = when (error){
            is InvalidDocumentError -> {
                setEditTextErrorColor(binding.expiryDateEditText)
                R.string.alcohol_alert_invalid_document
            }
            is CustomerAgeError -> {
                setEditTextErrorColor(binding.birthDateEditText)
                R.string.alcohol_alert_customer_underage
            }
            else -> null
        }
        msgRes?.let {
            snackbar.setText(getString(it))
            snackbar.show()
        }
    }

    /**
     * The vararg gathers the birthday and expiry flags. When shouldStopCamera says so the camera
     * stops; otherwise it is started only if scanning is enabled.
     */
    private fun checkCamera(
        isScanEnabled: Boolean,
        isAutomaticRead: Boolean,
        vararg dataOk: Boolean
    ) {
        if (shouldStopCamera(isScanEnabled, isAutomaticRead, dataOk)) {
            documentReaderFragment.askForStoppingCamera()
        } else {
            if (isScanEnabled) {
                documentReaderFragment.askForStartingCamera()
            }
        }
    }

    /**
     * Returns true unless both scan and automatic read are on, so manual modes stop the camera. In
     * automatic mode the loop copies each flag and breaks at the first false. Example: birthday
     * ok, expiry not ok gives false, so the camera keeps running until both are valid; an empty
     * array gives true.
     */
    private fun shouldStopCamera(
        isScanEnabled: Boolean,
        isAutomaticRead: Boolean,
        dataOk: BooleanArray
    ): Boolean {
        var allDataOk = true
        if (isScanEnabled && isAutomaticRead) {
            for (ok in dataOk) {
                allDataOk = ok
                if (!allDataOk) {
                    break
                }
            }
        }

        return allDataOk
    }

    /**
     * Only success is painted here; error colors come from checkError.
     */
    private fun checkBirthDayEtColor(isBirthDayOk: Boolean) {
        if (isBirthDayOk) {
            setEditTextSuccessColor(binding.birthDateEditText)
        }
    }

    private fun checkExpiryDayEtColor(isExpiryDayOk: Boolean) {
        if (isExpiryDayOk) {
            setEditTextSuccessColor(binding.expiryDateEditText)
        }
    }

    private fun checkIsCustomerSignatureButtonEnabled(customerSignatureButtonEnabled: Boolean) {
        if (customerSignatureButtonEnabled) {
            binding.customerSignatureButton.enable()
        } else {
            binding.customerSignatureButton.disable()
        }
    }

    /**
     * Limits are reapplied before each show, so the birthday limit follows the current minimum
     * age.
     */
    private fun checkIsDatePickerOn(datePickerDialog: DatePickerDialog, isDatePickerOn: Boolean) {
        if (isDatePickerOn) {
            setupDatePicker(datePickerDialog)
            datePickerDialog.show()
        } else {
            datePickerDialog.dismiss()
        }
    }

    /**
     * Each emission with the flag on shows a new sheet and registers the result listener again; a
     * FragmentManager listener under the same key replaces the earlier one.
     */
    private fun checkReturnReasonDialog(returnReasonsList: List<ReturnReason>, returnReasonDialogOn: Boolean) {
        if (returnReasonDialogOn) {
            showBottomSheet(ReturnReasonsBottomSheet.createInstance(ArrayList(returnReasonsList)))
            setupReturnReasonsResultListener()
        }
    }

    /**
     * "onDismiss" is checked first, so a bundle holding both keys counts as a dismissal. A
     * selected reason goes to onReasonSelected, which finishes the activity.
     */
    private fun setupReturnReasonsResultListener() {
        supportFragmentManager.setFragmentResultListener("returnReasonsKey", this) { _, bundle ->
            if (bundle.containsKey("onDismiss")) {
                viewModel.onSelectReasonDialogDismiss()
            } else if (bundle.containsKey("selectedReason")) {
                // API 33 and later use the typed getSerializable overload; older versions use the
                // deprecated call with a safe cast, so a wrong type gives null and nothing
                // happens.
                val selectedReason = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable(
                        "selectedReason",
                        ReturnReason::class.java
                    )
                }
                else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("selectedReason") as? ReturnReason
                }
                selectedReason?.let { reason -> onReasonSelected(reason) }
            }
        }
    }

    /**
     * The birthday maximum is today minus the minimum age in years, so the latest selectable
     * birthday is exactly old enough: with age 21 and today being day D of year Y, the last choice
     * is day D of year Y−21. The default age is used before state exists. The expiry minimum is
     * now, so past dates cannot be picked.
     */
    private fun setupDatePicker(datePickerDialog: DatePickerDialog) {
        val today = Calendar.getInstance()
        when {
            datePickerDialog == birthDayDatePicker -> {
                today.add(Calendar.YEAR, -(viewModel.state.value?.minAgeForIdVerification ?: AlcoholConfirmationViewModel.DEFAULT_MINIMUM_ID_VERIFICATION_AGE))
                datePickerDialog.datePicker.maxDate = today.timeInMillis
            }
            datePickerDialog == expiryDayDatePicker -> {
                datePickerDialog.datePicker.minDate = today.timeInMillis
            }
        }
    }

    /**
     * Starts disabled until the state enables it. The click handler rechecks the current state's
     * enabled flag and does nothing while the state is null.
     */
    private fun setCustomSignatureButton() {
        binding.customerSignatureButton.text = getString(R.string.action_continue)
        binding.customerSignatureButton.disable()

        binding.customerSignatureButton.clickWithDebounce {
            viewModel.state.value?.let { state ->
                customerSignatureButtonAction(
                    state.signatureButtonActionType,
                    state.isCustomerSignatureButtonEnabled
                )
            }
        }
    }

    /**
     * SUBMIT sends the name at once; DRIVER_SIGNATURE opens the signature screen first, and
     * submission happens in credentialsSignatureActivityLauncher; other action types do nothing.
     */
    private fun customerSignatureButtonAction(
        signatureButtonActionType: SignatureButtonActionType,
        isCustomerSignatureButtonEnabled: Boolean
    ) {
        if (isCustomerSignatureButtonEnabled) {
            when (signatureButtonActionType) {
                SignatureButtonActionType.SUBMIT -> {
                    val name = binding.nameEditText.text.toString()
                    viewModel.submitData(name)
                }

                SignatureButtonActionType.DRIVER_SIGNATURE -> {
                    signatureButtonActionTypeDriverSignature()
                }

                else -> {
                    // NOOP
                }
            }
        }
    }

    private fun signatureButtonActionTypeDriverSignature() {
        val signatureIntent = CredentialsSignatureActivity.createInstance(
            context = this,
            userAcknowledgement = R.string.alcohol_driver_signature_acknowledgment
        )
        credentialsSignatureActivityLauncher.launch(signatureIntent)
    }

    /**
     * The tap only informs the view model; the reason sheet opens when the state sets
     * isDeliveryRejectedReasonDialogOn.
     */
    private fun setDeliveryRejectButton() {
        val title = getString(R.string.delivery_issue)
        binding.includedButtonBottomSheet.deliveryRejectedButton.setTitle(title)
        binding.includedButtonBottomSheet.deliveryRejectedButton.clickWithDebounce {
            viewModel.onClickDeliveryRejectedButton()
        }
    }

    /**
     * Typing is disabled; a click asks the view model to open the picker, and the state then shows
     * it through checkIsDatePickerOn. Dismissal is reported to the view model as well.
     */
    private fun setupBirthDate() {
        binding.birthDateEditText.disable()

        binding.birthDateEditText.clickWithDebounce {
            viewModel.onClickBirthDateEt()
        }

        // DatePicker months are zero-based, hence month + 1: picking March yields 2 and is
        // formatted as 3. The initial maxDate of now is narrowed by setupDatePicker before each
        // show.
        birthDayDatePicker = getDatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                val dateAsString = getString(R.string.date, month + 1, dayOfMonth, year)
                viewModel.onBirthDayNewContent(year, month, dayOfMonth, dateAsString)
            },
            maxDate = Date().time
        )

        birthDayDatePicker.setOnDismissListener{
            viewModel.onDismissBirthDayListener()
        }
    }

    private fun setupExpiryDate() {
        binding.expiryDateEditText.disable()

        binding.expiryDateEditText.clickWithDebounce {
            viewModel.onClickExpiryDateEt()
        }

        // Created without a limit; setupDatePicker sets the minimum before each show.
        expiryDayDatePicker = getDatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                val dateAsString = getString(R.string.date, month + 1, dayOfMonth, year)
                viewModel.onExpiryDayNewContent(year, month, dayOfMonth, dateAsString)
            }
        )

        expiryDayDatePicker.setOnDismissListener {
            viewModel.onDismissExpiryDayListener()
        }
    }

    /**
     * The option list is rebuilt from resources on every tap, and the preselected row is the
     * position from state, or null when none is stored.
     */
    private fun setupFormOfIdentificationSpinner() {
        binding.formOfIdentificationSpinner.root.setOnClickListener {
            openFormOfIdentificationBottomSheet(prepareFormOfIdentificationOptions())
        }
    }

    private fun openFormOfIdentificationBottomSheet(formOfIdentificationOptions: ArrayList<RadioListListItemModel>) {
        val formOfIdentificationBottomSheet =
            RadioListBottomSheet.createInstance(
                viewModel.state.value?.selectedFormOfIdentificationPosition,
                formOfIdentificationOptions,
                true,
                R.drawable.form_of_identification_icon,
                R.string.form_of_identification_bottom_sheet_title,
                R.string.action_submit
            )
        showDialog(formOfIdentificationBottomSheet)
    }

    /**
     * Strings are wrapped in array order, so an index here matches the position returned in the
     * fragment result.
     */
    private fun prepareFormOfIdentificationOptions(): ArrayList<RadioListListItemModel> {
        val formOfIdentificationOptions = arrayListOf<RadioListListItemModel>()
        val formOfIdentificationOptionsAsStrings =
            resources.getStringArray(R.array.form_of_identification_bottom_sheet_options)
        formOfIdentificationOptionsAsStrings.forEach {
            formOfIdentificationOptions.add(RadioListListItemModel(it))
        }
        return formOfIdentificationOptions
    }

    /**
     * The menu is inflated only if the state already reports scanning enabled at this moment;
     * otherwise it stays empty and the read-mode actions never appear. Returning true shows the
     * menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu
        if (viewModel.state.value?.isScanEnabled == true) {
            menuInflater.inflate(R.menu.document_read_menu, menu)
        }
        return true
    }

    /**
     * Both actions only inform the view model; the screen switches when the new state reaches
     * checkScreenElements.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_automatic_read -> {
            viewModel.onClickAutomaticReadButton()
            true
        }
        R.id.action_manual_read -> {
            viewModel.onClickManualReadButton()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Locks every field so the reader fills them, swaps the menu to offer manual read, and shows
     * the camera preview.
     */
    private fun setAutomaticReadScreen() {
        binding.birthDateEditText.disable()
        binding.expiryDateEditText.disable()
        disableNameField()
        disableIdNumberField()
        menu?.findItem(R.id.action_automatic_read)?.isVisible = false
        menu?.findItem(R.id.action_manual_read)?.isVisible = true

        binding.documentReaderPreview.visible()
    }

    /**
     * Unlike the other two layouts, this leaves the menu untouched.
     */
    private fun setManualReadOldScreen() {
        enableNameField()
        binding.birthDateEditText.enable()
        binding.expiryDateText.gone()
        binding.expiryDateEditText.gone()
        binding.documentReaderPreview.gone()
        binding.formOfIdentificationText.gone()
        binding.formOfIdentificationSpinner.root.gone()
        binding.idNumberText.gone()
        binding.idNumberEditText.gone()
    }

    /**
     * The camera itself is stopped separately, by checkCamera.
     */
    private fun setManualReadScreen() {
        binding.birthDateEditText.enable()
        binding.expiryDateEditText.enable()
        enableNameField()
        enableIdNumberField()

        menu?.findItem(R.id.action_automatic_read)?.isVisible = true
        menu?.findItem(R.id.action_manual_read)?.isVisible = false

        binding.documentReaderPreview.gone()
    }

    override fun onReasonSelected(returnReason: ReturnReason) {
        val intent = Intent()
        intent.putExtra("AlcoholConfirmationActivity.RETURN_REASON_ALCOHOL_CONFIRMATION_RESULT_DATA", returnReason)

        // RESULT_RETURN is a custom result code, distinct from RESULT_OK and RESULT_CANCELED. The
        // caller finds the chosen reason under the extra key above.
        returnToPreviousScreen(DeliveryDetailsFragment.RESULT_RETURN, intent)
    }

    /**
     * A dismissal from the listener interface takes the same path as the "onDismiss" fragment
     * result.
     */
    override fun onSelectReasonDialogDismiss() {
        viewModel.onSelectReasonDialogDismiss()
    }

    /**
     * The displayed form of identification is sent with the scan, as an empty string when nothing
     * was chosen.
     */
    override fun onDocumentData(documentData: DocumentData) {
        val selectedFormOfIdentification = getFormOfIdentificationValue()
        viewModel.onDocumentData(documentData, selectedFormOfIdentification)
    }

    override fun onDocumentReadError(error: DocumentReaderError) {
        viewModel.onDocumentReadError(error)
    }

    /**
     * Removing the watcher keeps programmatic setText calls in automatic mode from reaching
     * onIdNumberTextChanged.
     */
    private fun disableIdNumberField() {
        binding.idNumberEditText.apply {
            disable()
            isFocusableInTouchMode = false
            hint = getString(R.string.id_number_hint)
            idNumberTextWatcher?.let { removeTextChangedListener(it) }
            idNumberTextWatcher = null
        }
    }

    private fun disableNameField() {
        binding.nameEditText.apply {
            disable()
            isFocusableInTouchMode = false
            hint = getString(R.string.name_hint)
        }
    }

    /**
     * The old watcher is removed before a new one is added, so repeated manual-mode emissions
     * leave exactly one watcher and each edit is reported once.
     */
    private fun enableIdNumberField() {
        binding.idNumberEditText.apply {
            enable()
            isFocusableInTouchMode = true
            hint = getString(R.string.id_number_hint)
            idNumberTextWatcher?.let { removeTextChangedListener(it) }
            idNumberTextWatcher = IdNumberTextWatcher()
            addTextChangedListener(idNumberTextWatcher)
        }
    }

    private fun enableNameField() {
        binding.nameEditText.apply {
            enable()
            isFocusableInTouchMode = true
            hint = getString(R.string.name_hint)
        }
    }

    /**
     * The spinner shows the hint until a choice is made, so text equal to the hint means nothing
     * selected and yields "".
     */
    private fun getFormOfIdentificationValue(): String {
        val formOfIdentificationHint = getString(R.string.select_form_of_identification_hint)
        val selectedFormOfIdentification = binding.formOfIdentificationSpinner.formOfIdentificationValue.text.toString()

        return if (selectedFormOfIdentification == formOfIdentificationHint) {
            ""
        } else {
            selectedFormOfIdentification
        }
    }

    private fun setEditTextErrorColor(editText: EditText) {
        setEditTextColor(editText, R.color.sw_red, R.drawable.ic_failed)
    }

    private fun setEditTextSuccessColor(editText: EditText) {
        setEditTextColor(editText, R.color.slate_grey, R.drawable.ic_successful)
    }

    /**
     * Tints the background and sets the icon in the end position; the zeros clear the other three
     * drawables.
     */
    private fun setEditTextColor(editText: EditText, color: Int, drawable: Int) {
        val colorState =
            ColorStateList.valueOf(
                ResourcesCompat.getColor(resources, color, theme)
            )
        ViewCompat.setBackgroundTintList(
            editText,
            colorState
        )

        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
    }

    /**
     * setResult comes before finish so the caller receives the code and optional data.
     */
    private fun returnToPreviousScreen(resultCode: Int, resultIntent: Intent? = null) {
        setResult(resultCode, resultIntent)
        finish()
    }

    /**
     * Inner so it can reach viewModel; reports the full text after every change.
     */
    inner class IdNumberTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            viewModel.onIdNumberTextChanged(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {}
    }
}
