/*
 * Collects a driver name and expiration date for a manually entered certification. The presenter
 * owns the field values and calls back through the view interface to fill fields, toggle the
 * submit button and show or update the date picker. setupView attaches the presenter, wires the
 * clicks, builds the picker and asks for the initial fields. onSaveInstanceState copies presenter
 * state into the bundle, and restorePresenterState hands it back only when every key is present
 * and the name and date are non-null. When the presenter reports success, the screen finishes with
 * the certificate status as its result.
 */
package com.miroro.sparkdriver.features.training.manualentry

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.DatePicker
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.training.CertificateStatus
import com.miroro.sparkdriver.data.model.training.Credential
import com.miroro.sparkdriver.databinding.ActivityManualEntryCertificationInfoBinding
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

class ManualEntryCertificationInfoActivity :
    BaseActivity<ActivityManualEntryCertificationInfoBinding>(), IManualEntryCertificationInfoView {

    @Inject
    lateinit var presenter: ManualEntryCertificationInfoPresenter
    /**
     * Built in setupView by initExpirationDateDatePicker; showExpirationDatePicker and
     * updateExpirationDateDatePicker throw if they run before that.
     */
    private lateinit var expirationDateDatePicker: DatePickerDialog

    public override fun inflateBinding(): ActivityManualEntryCertificationInfoBinding {
        return ActivityManualEntryCertificationInfoBinding.inflate(layoutInflater)
    }

    companion object {
        private const val INTENT_CREDENTIAL =
            "ManualEntryCertificationInfoActivity.INTENT_CREDENTIAL"
        private const val INTENT_UPLOADED_URL =
            "ManualEntryCertificationInfoActivity.INTENT_UPLOADED_URL"
        /**
         * Public because the caller reads the returned status from the result intent under this
         * key; the other keys are used only inside this class.
         */
        const val INTENT_CERTIFICATION_STATUS =
            "ManualEntryCertificationInfoActivity.INTENT_CERTIFICATION_STATUS"

        private const val UI_STATE_DRIVER_NAME =
            "ManualEntryCertificationInfoActivity.UI_STATE_DRIVER_NAME"
        private const val UI_STATE_EXPIRATION_DATE =
            "ManualEntryCertificationInfoActivity.UI_STATE_EXPIRATION_DATE"
        private const val UI_STATE_IS_EXPIRATION_DATE_PICKER_VISIBLE =
            "ManualEntryCertificationInfoActivity.UI_STATE_IS_EXPIRATION_DATE_PICKER_VISIBLE"
        private const val UI_STATE_IS_SUBMIT_BUTTON_ENABLE =
            "ManualEntryCertificationInfoActivity.UI_STATE_IS_SUBMIT_BUTTON_ENABLE"

        /**
         * Both extras are read back by onSubmitInfoButtonClick, and the submission does nothing if
         * either one is absent.
         */
        fun createInstance(context: Context, credential: Credential, uploadedUrl: String): Intent {
            return Intent(context, ManualEntryCertificationInfoActivity::class.java).apply {
                putExtra(INTENT_CREDENTIAL, credential)
                putExtra(INTENT_UPLOADED_URL, uploadedUrl)
            }
        }
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun setupView() {
        presenter.attachView(this, lifecycle)

        setToolbarTitle(R.string.certifications_title)

        // Focus is cleared and the keyboard hidden before the presenter handles the tap, so the
        // name field is no longer being edited when the date is chosen.
        binding.expirationDate.clickWithDebounce {
            binding.driverName.clearFocus()
            hideKeyboard()
            presenter.onExpirationDateClick()
        }

        binding.submitInfoButton.clickWithDebounce {
            onSubmitInfoButtonClick()
        }

        // The picker must exist before onFieldsRequested, because the presenter may call
        // updateExpirationDateDatePicker in response.
        initExpirationDateDatePicker()
        presenter.onFieldsRequested()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Values are taken from the presenter, not from the widgets, so a recreated activity can
        // pass them straight back through onRestoreState.
        outState.putString(UI_STATE_DRIVER_NAME, presenter.driverName)
        outState.putParcelable(UI_STATE_EXPIRATION_DATE, presenter.expirationDate)
        outState.putBoolean(UI_STATE_IS_EXPIRATION_DATE_PICKER_VISIBLE, presenter.isExpirationDatePickerVisible)
        outState.putBoolean(UI_STATE_IS_SUBMIT_BUTTON_ENABLE, presenter.isSubmitButtonEnabled)
        super.onSaveInstanceState(outState)
    }

    override fun restorePresenterState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            restoreLastUiStateIfExists(savedInstanceState)
        }
    }

    /**
     * True if any of the four keys is absent; for example, a bundle holding only
     * UI_STATE_DRIVER_NAME returns true, and the restore is skipped entirely rather than done in
     * part.
     */
    private fun isAnyMissingUiStateField(savedInstanceState: Bundle) =
        listOf(
            UI_STATE_DRIVER_NAME,
            UI_STATE_EXPIRATION_DATE,
            UI_STATE_IS_EXPIRATION_DATE_PICKER_VISIBLE,
            UI_STATE_IS_SUBMIT_BUTTON_ENABLE
        ).any { key ->
            !savedInstanceState.containsKey(key)
        }

    override fun navigateToMainCertificationScreen(certificateStatus: CertificateStatus) {
        Intent().apply {
            putExtra(INTENT_CERTIFICATION_STATUS, certificateStatus)
        }.let {
            // The status travels under INTENT_CERTIFICATION_STATUS with RESULT_OK, then the screen
            // closes with a right-slide transition.
            setResult(RESULT_OK, it)
            finish()
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
        }
    }

    override fun disableSubmitButton() {
        binding.submitInfoButton.disable()
    }

    override fun enableSubmitButton() {
        binding.submitInfoButton.enable()
    }

    override fun showDriverName(name: String) =
        binding.driverNameEditText.setText(name)

    override fun setExpirationDateTitle(title: String) =
        binding.expirationDateText.setText(title)

    override fun showExpirationDateText(day: Int, month: Int, year: Int) {
        // Arguments go to the R.string.date resource in month, day, year order, so that resource's
        // format decides what the user sees.
        val expirationDate =
            getString(R.string.date, month, day, year)
        binding.expirationDateEditText.setText(expirationDate)
    }

    private fun onSubmitInfoButtonClick() {
        // Extras are read at click time. A missing extra, or one that is not a Credential, makes
        // the click a silent no-op with no error shown.
        val credential = intent?.getSerializableExtra(INTENT_CREDENTIAL) as? Credential
        val uploadedUrl = intent?.getStringExtra(INTENT_UPLOADED_URL)

        if (credential != null && uploadedUrl != null) {
            presenter.onSubmitButtonClick(credential, uploadedUrl)
        }
    }

    override fun showProgressBar() {
        binding.progressBar.loadingProgressBar.visible()
    }

    override fun hideProgressBar() {
        binding.progressBar.loadingProgressBar.gone()
    }

    override fun showError(errorMessage: String) {
        showErrorSnackBar(this, binding.root, errorMessage, R.color.color_red)
    }

    override fun initExpirationDateDatePicker() {
        expirationDateDatePicker = prepareExpirationDatePicker()
    }

    override fun showExpirationDatePicker() = expirationDateDatePicker.show()

    override fun updateExpirationDateDatePicker(day: Int, month: Int, year: Int) {
        // DatePickerDialog.updateDate takes year, month, day, so the order here is reversed from
        // this method's parameters; month uses the picker's zero-based range, 0 to 11.
        expirationDateDatePicker.updateDate(year, month, day)
    }

    private fun restoreLastUiStateIfExists(savedInstanceState: Bundle) {
        if (isAnyMissingUiStateField(savedInstanceState)) {
            return
        }

        val driverName: String? = savedInstanceState.getString(UI_STATE_DRIVER_NAME)
        val expirationDate: DayMonthYear? =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(
                    UI_STATE_EXPIRATION_DATE,
                    DayMonthYear::class.java
                )
            } else savedInstanceState.getParcelable<Parcelable>(
                UI_STATE_EXPIRATION_DATE
            ) as? DayMonthYear)

        val isExpirationDatePickerVisible =
            savedInstanceState.getBoolean(UI_STATE_IS_EXPIRATION_DATE_PICKER_VISIBLE)

        val isSubmitButtonActive =
            savedInstanceState.getBoolean(UI_STATE_IS_SUBMIT_BUTTON_ENABLE)

        // A missing boolean would read as false, but a null name or date ends the restore here
        // without touching the presenter.
        if (driverName == null || expirationDate == null) {
            return
        }
        presenter.onRestoreState(
            driverName,
            expirationDate,
            isExpirationDatePickerVisible,
            isSubmitButtonActive
        )
    }

    private fun prepareExpirationDatePicker(): DatePickerDialog {
        // The listener receives year, month, day and forwards them as day, month, year;
        // Date().time passes the current moment as the dialog's starting point.
        val dialog = getDatePickerDialog(this, { datePicker: DatePicker, year: Int, month: Int, day: Int ->
            presenter.onExpirationDateChanged(day, month, year)
        }, Date().time)
        // Dismissal is reported so the presenter learns the picker closed;
        // isExpirationDatePickerVisible is what onSaveInstanceState stores across recreation.
        dialog.setOnDismissListener {
            presenter.onExpirationDatePickerDismiss()
        }
        return dialog
    }
}
