/*
 * Collects a certificate number, a completion date and an expiration date for a training
 * credential, and acts as a passive view that forwards every edit, click and picker event to the
 * injected presenter. setupView attaches the presenter, asks it for the field titles, wires the
 * listeners and then builds both date pickers. The presenter calls back to show dates, sync the
 * pickers, toggle the submit button and progress bar, report errors, and finally return a status
 * to the caller. Across recreation, the presenter's six UI values go into the saved Bundle and
 * come back through restorePresenterState only when all six keys are present.
 */
package com.miroro.sparkdriver.features.training

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.training.CertificateStatus
import com.miroro.sparkdriver.data.model.training.Credential
import com.miroro.sparkdriver.databinding.ActivityManualEntryInfoBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.disable
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.getDatePickerDialog
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.hideKeyboard
import com.miroro.sparkdriver.extensions.showErrorSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.training.model.DayMonthYear
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import java.util.Date
import javax.inject.Inject

/**
 * Screen ([view][IManualEntryInfoView]) that collects the data of a training [Credential] entered manually by the user.
 *
 * The [presenter][ManualEntryInfoPresenter] handles the business logic.
 *
 * The result is returned to the caller with `RESULT_OK` and [INTENT_CERTIFICATE_STATUS], which holds the
 * new [status][CertificateStatus].
 */
class ManualEntryInfoActivity : BaseActivity<ActivityManualEntryInfoBinding>(), IManualEntryInfoView {


    /**
     * Filled by inject(), which asks the application component to populate this field; it must be
     * set before setupView calls attachView.
     */
    @Inject
    lateinit var presenter: ManualEntryInfoPresenter

    /**
     * Assigned only in initCompletionDatePicker, so showCompletionDatePicker or
     * updateCompletionDatePicker would throw UninitializedPropertyAccessException if the presenter
     * called them first.
     */
    private lateinit var completionDateDatePicker: DatePickerDialog
    private lateinit var expirationDateDatePicker: DatePickerDialog

    override fun inflateBinding() = ActivityManualEntryInfoBinding.inflate(layoutInflater)

    /**
     * Returns true as soon as one of the six keys is absent; an empty Bundle therefore returns
     * true, and no partial state is ever restored.
     */
    private fun isAnyMissingUiStateField(bundle: Bundle): Boolean {
        return listOf(
            UI_STATE_CERTIFICATE_NUMBER,
            UI_STATE_COMPLETION_DATE,
            UI_STATE_IS_COMPLETION_DATE_PICKER_VISIBLE,
            UI_STATE_EXPIRATION_DATE,
            UI_STATE_IS_EXPIRATION_DATE_PICKER_VISIBLE,
            UI_STATE_IS_SUBMIT_BUTTON_ENABLE
        ).any {
            // containsKey checks only that the key exists, so a key saved with a null value still
            // counts as present; the `?: return` checks in restoreLastUiStateIfExists catch that
            // case.
            bundle.containsKey(it).not()
        }
    }

    /**
     * Submits the credential and uploaded URL from the intent to the [presenter] via [ManualEntryInfoPresenter.onSubmitInfoButtonClick].
     */
    private fun onSubmitInfoButtonClick() {
        // Both extras are put by createInstance; if either is missing, or the credential extra is
        // not a Credential, the click silently does nothing.
        val credential = intent.getSerializableExtra(INTENT_CREDENTIAL) as? Credential ?: return
        val uploadedUrl = intent.getStringExtra(INTENT_UPLOADED_URL) ?: return
        presenter.onSubmitInfoButtonClick(credential, uploadedUrl)
    }

    private fun prepareCompletionDatePicker(): DatePickerDialog {
        // maxDate is the current time, so a completion date later than now cannot be picked. The
        // listener reorders the picker's year, month, day into the presenter's day, month, year.
        return getDatePickerDialog(context = this, dateSetListener = { _, year, month, dayOfMonth ->
            presenter.onCompletionDateChanged(dayOfMonth, month, year)
        }, maxDate = Date().time).apply {
            // A dialog's dismiss listener fires whether a date was set or the dialog was
            // cancelled, so the presenter learns about every close and can keep
            // isCompletionDatePickerVisible accurate.
            setOnDismissListener {
                presenter.onCompletionDatePickerDismiss()
            }
        }
    }

    private fun prepareExpirationDatePicker(): DatePickerDialog {
        // Called positionally with the same context, listener and current-time arguments as the
        // completion picker, and again the listener hands the date to the presenter as day, month,
        // year.
        return getDatePickerDialog(
            this, { _, year, month, dayOfMonth ->
                presenter.onExpirationDateChanged(dayOfMonth, month, year)
            }, Date().time
        ).apply {
            // Lets the presenter track isExpirationDatePickerVisible on every close of this
            // picker.
            setOnDismissListener { presenter.onExpirationDatePickerDismiss() }
        }
    }


    private fun restoreLastUiStateIfExists(savedInstanceState: Bundle) {
        // Bails out unless every key is present, so the presenter is restored either from a
        // complete set of values or not at all.
        if(isAnyMissingUiStateField(savedInstanceState)) return
        val certificateNumberText = savedInstanceState.getString(UI_STATE_CERTIFICATE_NUMBER) ?: return
        val completionDate = savedInstanceState.getParcelable<DayMonthYear>(UI_STATE_COMPLETION_DATE) ?: return
        // getBoolean would default to false for a missing key, but the check above guarantees the
        // key exists.
        val isCompletionDatePickerVisible = savedInstanceState.getBoolean(UI_STATE_IS_COMPLETION_DATE_PICKER_VISIBLE)
        val expirationDate = savedInstanceState.getParcelable<DayMonthYear>(UI_STATE_EXPIRATION_DATE) ?: return
        val isExpirationDatePickerVisible = savedInstanceState.getBoolean(UI_STATE_IS_EXPIRATION_DATE_PICKER_VISIBLE)
        val isSubmitButtonEnable = savedInstanceState.getBoolean(UI_STATE_IS_SUBMIT_BUTTON_ENABLE)
        // All six values reach the presenter in one call, which keeps the restore atomic from the
        // view's side.
        presenter.onRestoreState(
            certificateNumberText,
            completionDate,
            isCompletionDatePickerVisible,
            expirationDate,
            isExpirationDatePickerVisible,
            isSubmitButtonEnable
        )
    }

    override fun disableSubmitButton() {
        binding.submitInfoButton.disable()
    }

    override fun enableSubmitButton() {
        binding.submitInfoButton.enable()
    }

    override fun hideProgressBar() {
        binding.progressBar.root.gone()
    }

    override fun initCompletionDatePicker() {
        completionDateDatePicker = prepareCompletionDatePicker()
    }

    override fun initExpirationDatePicker() {
        expirationDateDatePicker = prepareExpirationDatePicker()
    }

    override fun inject() = SparkDriverApplication.getInstance().component.inject(this)
    /**
     * The result Intent carries only the status, under the public INTENT_CERTIFICATE_STATUS key.
     */
    override fun navigateToMainCertificationScreen(certificateStatus: CertificateStatus) {
        setResult(RESULT_OK, Intent().putExtra(INTENT_CERTIFICATE_STATUS, certificateStatus))
        finish()
        // Called right after finish() so the exit slides with the push_right animations instead of
        // the default transition.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
    }

    /**
     * Values are read from the presenter, not from the widgets, so the presenter is the single
     * source of UI state; each key written here is one that isAnyMissingUiStateField requires.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(UI_STATE_CERTIFICATE_NUMBER, presenter.certificateNumberText)
        outState.putParcelable(UI_STATE_COMPLETION_DATE, presenter.completionDate)
        outState.putBoolean(UI_STATE_IS_COMPLETION_DATE_PICKER_VISIBLE, presenter.isCompletionDatePickerVisible)
        outState.putParcelable(UI_STATE_EXPIRATION_DATE, presenter.expirationDate)
        outState.putBoolean(UI_STATE_IS_EXPIRATION_DATE_PICKER_VISIBLE, presenter.isExpirationDatePickerVisible)
        outState.putBoolean(UI_STATE_IS_SUBMIT_BUTTON_ENABLE, presenter.isSubmitButtonEnabled)
        super.onSaveInstanceState(outState)
    }

    override fun restorePresenterState(savedInstanceState: Bundle?) {
        // A null Bundle means a fresh launch, so the presenter keeps its initial state.
        if (savedInstanceState != null) {
            restoreLastUiStateIfExists(savedInstanceState)
        }
    }

    override fun setCertificateNumberTitle(titleStr: String) {
        binding.certificateNumberText.text = titleStr
    }

    override fun setExpirationDateTitle(titleStr: String) {
        binding.expirationDateText.text = titleStr
    }

    override fun setupView() {
        // Attaching first ensures the presenter has its view and lifecycle before
        // onFieldTextsRequested and any listener callback reach it.
        presenter.attachView(this, lifecycle)
        setToolbarTitle(R.string.manual_entry_info_title)
        presenter.onFieldTextsRequested()

        // Listeners
        binding.certificateNumberEditText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Fires on every keystroke with the whole current text, so the presenter always holds
            // the latest certificate number.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onCertificateNumberTextChanged(text.toString())
            }
        })
        binding.completionDate.clickWithDebounce {
            // Clearing focus and hiding the keyboard before asking the presenter for a picker
            // keeps the soft keyboard from staying open under the dialog.
            binding.certificateNumberEditText.clearFocus()
            hideKeyboard()
            presenter.onCompletionDateClick()
        }
        binding.expirationDate.clickWithDebounce {
            binding.certificateNumberEditText.clearFocus()
            hideKeyboard()
            presenter.onExpirationDateClick()
        }
        // The debounce stops a rapid double tap from submitting the same credential twice.
        binding.submitInfoButton.clickWithDebounce(action = ::onSubmitInfoButtonClick)

        // The pickers are created after the listeners are wired; each setupView call replaces any
        // previous dialog instances.
        initCompletionDatePicker()
        initExpirationDatePicker()
    }

    override fun showCompletionDatePicker() {
        completionDateDatePicker.show()
    }

    override fun showCompletionDateText(day: Int, month: Int, year: Int) {
        // The date format resource receives month, day and year in that order, unlike this
        // method's day-first parameters.
        binding.completionDateEditText.setText(getString(R.string.date, month, day, year))
    }

    override fun showError(errorMsg: String) {
        showErrorSnackBar(this, binding.root, errorMsg, R.color.color_red)
    }

    override fun showExpirationDatePicker() {
        expirationDateDatePicker.show()
    }

    override fun showExpirationDateText(day: Int, month: Int, year: Int) {
        binding.expirationDateEditText.setText(getString(R.string.date, month, day, year))
    }

    override fun showProgressBar() {
        binding.progressBar.root.visible()
    }

    override fun updateCompletionDatePicker(day: Int, month: Int, year: Int) {
        // DatePickerDialog.updateDate takes year, month, day, so the arguments are reversed from
        // this method's parameter order.
        completionDateDatePicker.updateDate(year, month, day)
    }

    override fun updateExpirationDatePicker(day: Int, month: Int, year: Int) {
        expirationDateDatePicker.updateDate(year, month, day)
    }

    companion object {
        /**
         * Public so the calling screen can read the returned CertificateStatus from the result
         * Intent.
         */
        const val INTENT_CERTIFICATE_STATUS = "ManualEntryInfoActivity.INTENT_CERTIFICATE_STATUS"
        private const val INTENT_CREDENTIAL = "ManualEntryInfoActivity.INTENT_CREDENTIAL"
        private const val INTENT_UPLOADED_URL = "ManualEntryInfoActivity.INTENT_UPLOADED_URL"
        /**
         * Each key is prefixed with the class name so these Bundle entries cannot collide with
         * keys saved by the base class or by other components.
         */
        private const val UI_STATE_CERTIFICATE_NUMBER = "ManualEntryInfoActivity.UI_STATE_CERTIFICATE_NUMBER"
        private const val UI_STATE_COMPLETION_DATE = "ManualEntryInfoActivity.UI_STATE_COMPLETION_DATE"
        private const val UI_STATE_IS_COMPLETION_DATE_PICKER_VISIBLE =
            "ManualEntryInfoActivity.UI_STATE_IS_COMPLETION_DATE_PICKER_VISIBLE"
        private const val UI_STATE_EXPIRATION_DATE = "ManualEntryInfoActivity.UI_STATE_EXPIRATION_DATE"
        private const val UI_STATE_IS_EXPIRATION_DATE_PICKER_VISIBLE =
            "ManualEntryInfoActivity.UI_STATE_IS_EXPIRATION_DATE_PICKER_VISIBLE"
        private const val UI_STATE_IS_SUBMIT_BUTTON_ENABLE = "ManualEntryInfoActivity.UI_STATE_IS_SUBMIT_BUTTON_ENABLE"

        /**
         * Creates the [Intent] to navigate to the [ManualEntryInfoActivity].
         *
         * @param credential The current [Credential]
         * @param uploadedUrl The URL of the uploaded file
         */
         fun createInstance(
            context: Context,
            credential: Credential,
            uploadedUrl: String
        ): Intent {
            // The credential goes in as a Serializable extra, matching the getSerializableExtra
            // cast in onSubmitInfoButtonClick.
            val intent = Intent(context, ManualEntryInfoActivity::class.java)
            return intent.apply {
                putExtra(INTENT_CREDENTIAL, credential)
                putExtra(INTENT_UPLOADED_URL, uploadedUrl)
            }
        }
    }
}
