/*
 * Shows the driver's training and certification credentials and passes every user-driven event to
 * TrainingCertificationPresenter, which calls back through the ITrainingView methods to fill the
 * list, show progress and show errors. Screens that return data are started through
 * activity-result launchers, and the extras each one returns are handed to the presenter. These
 * are the signature screen, the two manual-entry screens, the PDF document picker and the training
 * web view. In setupView, any saved selection is restored before the presenter is attached and
 * told the fragment is ready. The selected credential and its list position are written back in
 * onSaveInstanceState.
 */
package com.miroro.sparkdriver.features.training

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.data.model.training.CertificateStatus
import com.miroro.sparkdriver.data.model.training.Credential
import com.miroro.sparkdriver.databinding.FragmentTrainingCertificationBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.showErrorSnackBar
import com.miroro.sparkdriver.extensions.startActionViewIntent
import com.miroro.sparkdriver.features.home.HomeActivity
import com.miroro.sparkdriver.features.training.manualentry.ManualEntryCertificationInfoActivity
import com.miroro.sparkdriver.features.training.view.CredentialListItem
import com.miroro.sparkdriver.ui.BaseFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import java.io.Serializable
import java.util.Date
import javax.inject.Inject

class TrainingCertificationFragment : BaseFragment<FragmentTrainingCertificationBinding>(), ITrainingView {

    @Inject
    internal lateinit var presenter: TrainingCertificationPresenter

    /**
     * Created only in setupCredentialsView, so the presenter must call that before
     * showCredentialsList or updateCertificationListItem, or the lateinit access throws.
     */
    private lateinit var adapter: FlexibleAdapter<IFlexible<*>>

    // Launchers
    private val credentialsTermsActivityLauncher =
        onActivityOkResult(this) { activityResult ->
            (activityResult.data/* Intent */)?.also { data ->
                val driverSignature = data.getSerializableExtra(
                    "CredentialsSignatureActivity.INTENT_DRIVER_SIGNATURE"
                )
                // If the signature screen sent no issue date, the current time at the moment the
                // result arrives is used.
                val timeStamp = data.getLongExtra(
                    "CredentialsSignatureActivity.INTENT_ISSUE_DATE",
                    Date().time
                )
                // The signature extra is passed on as read, so it may be null when the returning
                // screen did not set it.
                presenter.onDriverSignatureReceived(driverSignature, timeStamp)
            }
        }

    /**
     * The returned extra is forwarded only when present, and onReceiveManualEntryResult then drops
     * it unless it is a CertificateStatus.
     */
    private val manualEntryInfoScreenLauncher =
        onActivityOkResult(this) { activityResult ->
            (activityResult.data/* Intent */)?.also { data ->
                data.getSerializableExtra("ManualEntryInfoActivity.INTENT_CERTIFICATE_STATUS")?.also {
                    onReceiveManualEntryResult(it)
                }
            }
        }

    /**
     * Reads a different extra key from manualEntryInfoScreenLauncher, but both results go through
     * the same CertificateStatus handling and reach presenter.onManualEntryInfoSuccess.
     */
    private val manualEntryCertificationInfoScreenLauncher =
        onActivityOkResult(this) { activityResult ->
            (activityResult.data/* Intent */)?.also { data ->
                data.getSerializableExtra("ManualEntryCertificationInfoActivity.INTENT_CERTIFICATION_STATUS")
                    ?.also {
                        onReceiveManualEntryResult(it)
                    }
            }
        }

    /**
     * The picked document's Uri arrives in Intent.data, and a result with no Intent or no Uri is
     * ignored.
     */
    private val pdfChooser =
        onActivityOkResult(this) { activityResult ->
            (activityResult.data/* Intent */)?.also { data ->
                data.data?.also { presenter.onCertificatePDFSelected(it) }
            }
        }

    /**
     * No data is read from this result; a finished training screen is reported to the presenter as
     * success.
     */
    private val trainingLauncher = onActivityOkResult(this) {
        presenter.onTrainingSuccessful()
    }

    // Fragment
    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentTrainingCertificationBinding =
        FragmentTrainingCertificationBinding.inflate(inflater, container, false)

    override fun setupView(savedInstanceState: Bundle?) {
        (context as? HomeActivity)?.setTitle(R.string.title_credentials)
        // Keys are absent when nothing was selected at save time; getSerializable then returns
        // null and getInt returns 0, and the presenter receives those values.
        savedInstanceState?.let {
            presenter.onRestoreInstanceState(
                it.getSerializable("TrainingCertificationFragment.SELECTED_CERTIFICATION"),
                it.getInt("TrainingCertificationFragment.SELECTED_POSITION")
            )
        }
        // Restoration above must happen before attachView and onFragmentReady, so the presenter
        // already knows the earlier selection when it starts loading the screen.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        presenter.onFragmentReady()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved only when the presenter holds a selection; otherwise nothing is written and a
        // later restore sees null and 0.
        presenter.selectedCredential?.let {
            outState.putSerializable("TrainingCertificationFragment.SELECTED_CERTIFICATION", it.data)
            outState.putInt("TrainingCertificationFragment.SELECTED_POSITION", it.position)
        }
        super.onSaveInstanceState(outState)
    }

    // Activity Launchers
    override fun openAgreementUrl(credential: Credential) {
        val intent = CredentialsTermsActivity
            .createInstance(requireContext(), credential)
        credentialsTermsActivityLauncher.launch(intent)
    }

    override fun openCertificationUrl(url: String) {
        startActionViewIntent(url)
    }

    override fun openManualEntryCertificationInfoScreen(credential: Credential, uploadedUrl: String) {
        context?.run {
            val intent = ManualEntryCertificationInfoActivity.createInstance(this, credential, uploadedUrl)
            manualEntryCertificationInfoScreenLauncher.launch(intent)
        }
    }

    override fun openManualEntryInfoScreen(credential: Credential, uploadedUrl: String) {
        context?.run {
            val intent = ManualEntryInfoActivity.createInstance(this, credential, uploadedUrl)
            manualEntryInfoScreenLauncher.launch(intent)
        }
    }

    override fun openTrainingUrl(credential: Credential) {
        context?.run {
            trainingLauncher.launch(
                TrainingWebViewActivity.createInstance(this, credential)
            )
        }
    }

    override fun selectCertificateToUpload() {
        pdfChooser.launch(createPDFChooserIntent())
    }

    // Interface Methods
    override fun progressBarVisibility(show: Boolean) {
        // Toggles the general loading bar, which is separate from the upload progress view handled
        // below.
        binding.progressBar.root.visibility = if (show) VISIBLE else GONE
    }

    override fun setUploadProgressVisibility(visible: Boolean) {
        binding.sendingProgressBarView.root.visibility = if (visible) VISIBLE else GONE
    }

    override fun setupCredentialsView() {
        // Starts empty and is filled later by showCredentialsList through updateDataSet.
        adapter = FlexibleAdapter(ArrayList())
        binding.credentialList.adapter = adapter
    }

    /**
     * progressText is formatted into the uploading_certificate string, and the disabled send
     * button inside the shared sending view is hidden because this view only shows upload
     * progress.
     */
    override fun setupProgressBar(progressText: String) {
        binding.sendingProgressBarView.run {
            sendingImage.setImageResource(R.drawable.ic_upload_32)
            textReportSending.text = getString(R.string.uploading_certificate, progressText)
            sendButtonDisabled.gone()
        }
    }

    // ITrainingView methods
    override fun showCredentialsList(credentialsList: List<IFlexible<*>>) =
        adapter.updateDataSet(credentialsList)

    override fun showGenericErrorSnackBar() =
        binding.rootLayout.showErrorSnackBar(
            getString(R.string.unknown_error_try_again),
            R.color.sw_red
        )

    override fun showSubmitFailedError() {
        binding.rootLayout.showErrorSnackBar(
            getString(R.string.error_try_again),
            R.color.sw_red
        )
    }

    override fun showTrainingSuccessSnackbar(title: String) {
        binding.rootLayout.showErrorSnackBar(
            getString(R.string.you_have_completed_training),
            R.color.black_38
        )
    }

    override fun showUploadFailedError(errorMessage: String) {
        showErrorSnackBar(binding.rootLayout, errorMessage)
    }

    /**
     * Items that are not a CredentialListItem are skipped; updateItem with a null payload makes
     * the adapter rebind the whole row.
     */
    override fun updateCertificationListItem(position: Int) {
        (adapter.getItem(position) as? CredentialListItem)?.run {
            adapter.updateItem(position, this, null)
        }
    }

    override fun updateUploadProgress(progress: Int) {
        binding.sendingProgressBarView.sendingProgressBar.progress = progress
    }

    // Helpers
    private fun createPDFChooserIntent() : Intent {
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits the picker to PDF documents whose Uri
        // can be opened as a stream.
        return Intent(Intent.ACTION_OPEN_DOCUMENT)
            .apply {
                type = "application/pdf"
                addCategory(Intent.CATEGORY_OPENABLE)
            }
    }

    /**
     * Results of any other Serializable type are dropped silently.
     */
    private fun onReceiveManualEntryResult(serializable: Serializable) {
        (serializable as? CertificateStatus)?.also {
            presenter.onManualEntryInfoSuccess(it)
        }
    }

    companion object {

        /**
         * Each access builds a new fragment instance.
         */
        val fragment: TrainingCertificationFragment
            get() = TrainingCertificationFragment()
    }
}
