/*
 * Renders one credential as a card in a sectioned FlexibleAdapter list and reports taps back
 * through two Rx subjects. Binding picks one of three layouts from the credential's category:
 * agreement, getting-started, or a general card driven mostly by its status. All three paths
 * toggle the visibility of views in the same item layout, and view holders are reused across rows,
 * so each path has to set the views it relies on. Taps on the card and on the upload button push
 * the credential together with the adapter position read at tap time. Two top-level maps supply
 * the label and text resources per status.
 */
package com.miroro.sparkdriver.features.training.view

import android.view.View
import android.widget.TextView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.ObjectAndPosition
import com.miroro.sparkdriver.data.model.training.Category
import com.miroro.sparkdriver.data.model.training.CertificateStatus
import com.miroro.sparkdriver.data.model.training.Credential
import com.miroro.sparkdriver.data.model.training.SubCategory
import com.miroro.sparkdriver.databinding.CertificationListItemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.formatToUTC
import com.miroro.sparkdriver.extensions.getColor
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.ListHeader
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.subjects.PublishSubject

/**
 * Equality and hash go only through the wrapped credential, so two items with equal credentials
 * count as the same row; the header and subjects play no part.
 */
class CredentialListItem(val credential: Credential, header: ListHeader,
                         private val uploadButtonObserver: PublishSubject<ObjectAndPosition<Credential>>,
                         private val credentialClickObserver: PublishSubject<ObjectAndPosition<Credential>>) : AbstractSectionableItem<CredentialListItem.ViewHolder, ListHeader>(header) {

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, holder: ViewHolder?, position: Int, payloads: MutableList<Any>?) {
        // Payloads are ignored, so every bind redraws the whole card; a null holder skips binding.
        holder?.bind(credential, uploadButtonObserver, credentialClickObserver)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): ViewHolder = ViewHolder(view, adapter)

    override fun equals(other: Any?): Boolean = (other as? CredentialListItem)?.credential == credential

    override fun getLayoutRes(): Int = R.layout.certification_list_item

    override fun hashCode(): Int = credential.hashCode()

    inner class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>?) : FlexibleViewHolder(containerView, adapter) {

        // Looked up once per holder and reused on every bind of a recycled row.
        private val binding = CertificationListItemBinding.bind(containerView)
        // Loaded on first use, then reused; shouldShowUploadRationaleForCredential compares the
        // button text with this value.
        private val uploadCertificateText : String by lazy { getString(R.string.upload_certificate) }

        fun bind(credential: Credential, uploadButtonObserver: PublishSubject<ObjectAndPosition<Credential>>,
                 credentialClickObserver: PublishSubject<ObjectAndPosition<Credential>>){
            // Agreement is tested before getting-started, so a category matching both gets the
            // agreement card; any other category falls to the general card.
            when {
                Category.isCategoryAgreement(credential.category) -> doAgreementCard(credential, credentialClickObserver)
                Category.isCategoryGettingStarted(credential.category) -> doGettingStartedCard(credential, credentialClickObserver)
                else -> doOtherCards(credential, uploadButtonObserver, credentialClickObserver)
            }
        }

        // Order matters: the divider is made visible first because setUploadButton and
        // setStatusText may each hide it again, and it stays visible only if neither does.
        private fun doOtherCards(credential: Credential, uploadButtonObserver: PublishSubject<ObjectAndPosition<Credential>>, credentialClickObserver: PublishSubject<ObjectAndPosition<Credential>>) {
            with (binding) {
                divider.visible()
                setIcon(credential)
                setDescriptionText(credential)
                showRequiredTextIfNeeded(credential)
                showStatusLabelIfNeeded(credential)
                setUploadButton(credential, uploadButtonObserver)
                setStatusText(credential)
            }
            setupCredentialClick(credential, credentialClickObserver)
        }

        // The value colour is reset to grey before the status check so a recycled row does not
        // keep red. Example: INCOMPLETE training turns red with complete_course_text; INCOMPLETE
        // non-training gets complete_online_training in grey; COMPLETED certification gets
        // certification_complete; EXPIRED falls to complete_online_training.
        private fun setDescriptionText(credential: Credential) = with(binding.descriptionContainer) {
            setValueColor(R.color.grey_8b)
            setLabelText(credential.institutionName)
            val descriptionTextStringId: Int = when (credential.status) {
                CertificateStatus.INCOMPLETE, CertificateStatus.IN_PROGRESS -> {
                    if (Category.isCategoryTraining(credential.category)) {
                        setValueColor(R.color.sw_red)
                        R.string.complete_course_text
                    } else {
                        R.string.complete_online_training
                    }
                }
                CertificateStatus.PENDING, CertificateStatus.COMPLETED -> {
                    if (Category.isCategoryCertification(credential.category)) {
                        R.string.certification_complete
                    } else {
                        R.string.course_completed
                    }
                }
                else -> R.string.complete_online_training
            }
            setValueText(descriptionTextStringId)
        }

        private fun setIcon(credential: Credential) {
            // Only the alcohol and pharmacy sub-categories get their own icon; everything else
            // uses the generic one.
            val iconId = when (SubCategory.getByValue(credential.subCategory)) {
                SubCategory.ALCOHOL -> R.drawable.ic_alcohol_blue_24
                SubCategory.PHARMACY -> R.drawable.ic_pharmacy_blue
                else -> R.drawable.ic_training_certification_generic
            }
            binding.icon.setImageResource(iconId)
        }

        // The button is made visible first, then hidden or relabelled by status. Example:
        // INCOMPLETE certification shows upload_certificate; INCOMPLETE of another category hides
        // both button and divider; PENDING or COMPLETED hides the button only; EXPIRED shows
        // upload_new_certificate; unlisted statuses such as UPLOAD_FAILED fall back to
        // upload_certificate.
        private fun setUploadButton(credential: Credential, uploadButtonObserver: PublishSubject<ObjectAndPosition<Credential>>) = with(binding.certificateItemButton) {
            visible()
            when (credential.status) {
                CertificateStatus.INCOMPLETE, CertificateStatus.IN_PROGRESS -> {
                    if (Category.isCategoryCertification(credential.category)) {
                        text = uploadCertificateText
                    } else {
                        binding.divider.gone()
                        gone()
                    }
                }
                CertificateStatus.PENDING, CertificateStatus.COMPLETED -> gone()
                CertificateStatus.NEARING_EXPIRY, CertificateStatus.EXPIRED -> text = getString(R.string.upload_new_certificate)
                CertificateStatus.MANUAL_ENTRY_MANDATORY, CertificateStatus.NOT_SUPPORTED -> text = getString(R.string.manually_enter_info)
                else -> text = uploadCertificateText
            }
            // The listener is set even when the button is hidden. The position is read when the
            // tap happens, so it follows moves made after binding.
            clickWithDebounce { uploadButtonObserver.onNext(ObjectAndPosition(credential, flexibleAdapterPosition)) }
            // Must run after the text and visibility above are final, because the rationale reads
            // both from the button.
            setUploadRationaleVisibility()
        }

        // Colour is applied before the text, so every branch uses the status colour, the expiry
        // branch included.
        private fun setStatusText(credential: Credential) = with(binding.statusDetailView) {
            setStatusViewColor(credential.status)
            visible()
            when (credential.status) {
                CertificateStatus.PENDING -> setText(getString(R.string.certificate_processing))
                CertificateStatus.INCOMPLETE, CertificateStatus.IN_PROGRESS -> gone()
                CertificateStatus.UPLOAD_FAILED -> setText(getString(R.string.upload_failed))
                CertificateStatus.UNABLE_TO_READ -> setText(getString(R.string.unable_to_read_error))
                CertificateStatus.ERROR_READING_FILE -> setText(getString(R.string.error_reading_certificate_file))
                CertificateStatus.NOT_SUPPORTED -> setText(getString(R.string.certificate_not_supported))
                CertificateStatus.MANUAL_ENTRY_MANDATORY -> setText(getString(R.string.manual_enter_certificate_mandatory))
                else -> {
                    // Without an expiry date there is nothing to show below the card
                    credential.certificateDetails?.expiryDate?.let {
                        // Reached for COMPLETED, EXPIRED, NEARING_EXPIRY and any status not listed
                        // above; only EXPIRED gets the expired-on wording.
                        setText(calculateExpiryDate(credential.status, it.toLong()))
                    } ?: run {
                        binding.divider.gone()
                        gone()
                    }
                }
            }
        }

        private fun setUploadRationaleVisibility() {
            binding.uploadCertificateRationale.visibility = if (shouldShowUploadRationaleForCredential()) View.VISIBLE else View.GONE
        }

        private fun showStatusLabelIfNeeded(credential: Credential) {
            // Only certification categories show the tag; other categories and a status with no
            // entry in the map hide it.
            if (Category.isCertification(credential.category)) {
                // A certification whose status has no entry, such as UPLOAD_FAILED, gets null here
                // and the tag is hidden.
                val resources = certificationsStatusesWithStatusTagResources[credential.status]
                resources?.let {
                    binding.certificationLabels.statusTag.apply {
                        visible()
                        setText(getString(it.labelTextRes))
                        setTextColor(getColor(it.labelTextColorRes))
                        setBackgroundColor(getColor(it.labelBgColorRes))
                    }
                } ?: binding.certificationLabels.statusTag.gone()
            } else binding.certificationLabels.statusTag.gone()
        }

        // True only when the button is shown with the upload_certificate text. Example: INCOMPLETE
        // certification shows the rationale, while EXPIRED (upload_new_certificate) or PENDING
        // (hidden button) does not.
        private fun shouldShowUploadRationaleForCredential(): Boolean =
               binding.certificateItemButton.visibility == View.VISIBLE && binding.certificateItemButton.text == uploadCertificateText


        private fun showRequiredTextIfNeeded(credential: Credential) {
            val requiredTextView: TextView = binding.certificationLabels.requiredText
            // A required credential shows the required text in every status except COMPLETED, so
            // PENDING or NEARING_EXPIRY still show it.
            if (credential.required && credential.status != CertificateStatus.COMPLETED) {
                requiredTextView.visible()
            } else {
                requiredTextView.gone()
            }
        }

        private fun setStatusViewColor(status: CertificateStatus) = with (binding.statusDetailView){
             // Grey for incomplete, in-progress and completed, green for pending, red for every
             // other status.
             val colorId = when(status) {
                CertificateStatus.INCOMPLETE, CertificateStatus.COMPLETED, CertificateStatus.IN_PROGRESS -> R.color.grey_8b
                CertificateStatus.PENDING -> R.color.sw_green_100
                else -> R.color.sw_red
            }
            setTextColor(getColor(colorId))
        }
        // Reuses the general layout: the top sets icon, description and status tag, and the bottom
        // shows either an expiry-related status line or nothing.
        private fun doAgreementCard(credential: Credential, credentialClickObserver: PublishSubject<ObjectAndPosition<Credential>>) {
            with(binding) {
                setTopCardContent(credential)
                setBottomCardContent(credential)
                setupCredentialClick(credential, credentialClickObserver)
            }
        }

        private fun setTopCardContent(credential: Credential) {
            setAgreementIcon()
            setAgreementDescriptionText(credential)
            showStatusLabelIfNeeded(credential)
        }

        // Agreements always hide the upload button and its rationale; the divider and status line
        // appear only when there is something to show below the card.
        private fun setBottomCardContent(credential: Credential) {
            binding.certificateItemButton.gone()
            binding.uploadCertificateRationale.gone()
            if (!hasAgreementBottomContent(credential)) {
                with(binding) {
                    divider.gone()
                    statusDetailView.gone()
                    certificateItemButton.gone()
                }
                return
            }
            setAgreementDivider()
            setAgreementStatusText(credential)
        }

        private fun calculateExpiryDate(status: CertificateStatus, expiryDate: Long): String =
                if (status == CertificateStatus.EXPIRED)
                    getString(R.string.certificate_expired_on, expiryDate.formatToUTC("MM/dd/yyyy"))
                else
                    getString(R.string.certificate_expires, expiryDate.formatToUTC("MM/dd/yyyy"))

        private fun hasAgreementBottomContent(credential: Credential): Boolean {
            // Example: COMPLETED with an expiry date gives true, and COMPLETED without one gives
            // false; EXPIRED and NEARING_EXPIRY give true even without a date; any other status
            // gives false.
            return if (credential.status == CertificateStatus.COMPLETED)
                credential.certificateDetails?.expiryDate != null
            else (credential.status == CertificateStatus.EXPIRED || credential.status == CertificateStatus.NEARING_EXPIRY)
        }

        private fun setupCredentialClick(credential: Credential, credentialClickObserver: PublishSubject<ObjectAndPosition<Credential>>) {
            // Binds the whole row, not just a button; like the upload click, the position is read
            // at tap time.
            itemView.clickWithDebounce {
                credentialClickObserver.onNext(ObjectAndPosition(credential, flexibleAdapterPosition))
            }
        }


        private fun setAgreementStatusText(credential: Credential) = with(binding.statusDetailView) {
            visible()
            // The lookup always hits when called from setBottomCardContent, since
            // hasAgreementBottomContent only lets COMPLETED, EXPIRED and NEARING_EXPIRY through
            // and all three have entries.
            agreementStatusesWithStatusTextResources[credential.status]?.run {
                // Only the completed text takes a date argument; the expired and nearing-expiry
                // strings are used as they are.
                val displayMessage = if (credential.status == CertificateStatus.COMPLETED) getCompletedStatusText(credential, this) else getString(labelTextRes)
                setText(displayMessage)
                setTextColor(getColor(labelTextColorRes))
            }
        }

        // Falls back to an empty string without an expiry date. On the agreement path that cannot
        // happen, since COMPLETED without a date has no bottom content.
        private fun getCompletedStatusText(credential: Credential,
                                           res : StatusResources) : String =  credential.certificateDetails
                            ?.expiryDate
                            ?.let { getString(res.labelTextRes, it.toLong().formatToUTC("MM/dd/yyyy")) }
                            ?: ""

        private fun setAgreementIcon() = with(binding) {
            // Agreements share the icon used for the ALCOHOL sub-category.
            icon.setImageResource(R.drawable.ic_alcohol_blue_24)
        }

        private fun setAgreementDescriptionText(credential: Credential) = with(binding.descriptionContainer) {
            setValueColor(R.color.grey_8b)
            setLabelText(credential.institutionName)
            setValueText(R.string.agreement_read_statement)
        }

        private fun setAgreementDivider() {
            binding.divider.visible()
        }

        // Hides every status-related view, since a recycled row may have shown them; the label and
        // value come from fixed strings, not from the credential.
        private fun doGettingStartedCard(credential: Credential, credentialClickObserver: PublishSubject<ObjectAndPosition<Credential>>) {
            with(binding) {
                icon.setImageResource(R.drawable.ic_video_center)
                divider.gone()
                statusDetailView.gone()
                certificateItemButton.gone()
                uploadCertificateRationale.gone()
                certificationLabels.requiredText.gone()
                certificationLabels.statusTag.gone()
                with(binding.descriptionContainer) {
                    setLabelText(R.string.getting_started)
                    setValueText(R.string.learn_more_video)
                }
                itemView.clickWithDebounce {
                    credentialClickObserver.onNext(
                            ObjectAndPosition(credential, flexibleAdapterPosition))
                }
            }
        }

    }
}

/**
 * Status tag for certification cards. PENDING and IN_PROGRESS both read in review, NEARING_EXPIRY
 * still reads completed in green, and statuses absent here hide the tag.
 */
internal val certificationsStatusesWithStatusTagResources = mapOf(
    CertificateStatus.INCOMPLETE to LabelResources(
        R.string.label_incomplete,
        R.color.label_bg_brown,
        R.color.label_text_brown
    ),
    CertificateStatus.PENDING to LabelResources(
        R.string.label_in_review,
        R.color.label_bg_brown,
        R.color.label_text_brown
    ),
    CertificateStatus.IN_PROGRESS to LabelResources(
        R.string.label_in_review,
        R.color.label_bg_brown,
        R.color.label_text_brown
    ),
    CertificateStatus.EXPIRED to LabelResources(R.string.label_expired, R.color.label_bg_red, R.color.label_text_red),
    CertificateStatus.COMPLETED to LabelResources(
        R.string.label_completed,
        R.color.label_bg_green,
        R.color.label_text_green
    ),
    CertificateStatus.NEARING_EXPIRY to LabelResources(
        R.string.label_completed,
        R.color.label_bg_green,
        R.color.label_text_green
    )
)

/**
 * Status line text and colour for agreement cards; only the COMPLETED string takes the formatted
 * expiry date.
 */
internal val agreementStatusesWithStatusTextResources = mapOf(
    CertificateStatus.COMPLETED to StatusResources(R.string.agreement_valid_until, R.color.sw_blue_100),
    CertificateStatus.EXPIRED to StatusResources(R.string.agreement_expired, R.color.label_text_red),
    CertificateStatus.NEARING_EXPIRY to StatusResources(R.string.agreement_nearing_expiry, R.color.label_text_red),
)

private const val MONTH_DAY_YEAR_FORMAT = "MM/dd/yyyy"

private const val EMPTY = ""
