package com.miroro.sparkdriver.features.training.view

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.training.CertificateStatus

/**
 * PENDING and IN_PROGRESS share the "in review" label, and NEARING_EXPIRY shares the completed
 * label and green colours. The label only distinguishes incomplete, in review, expired and
 * completed.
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
 * Only COMPLETED, EXPIRED and NEARING_EXPIRY have entries, so looking up any other status returns
 * null. NEARING_EXPIRY uses red text here even though its certification label is green.
 */
internal val agreementStatusesWithStatusTextResources = mapOf(
    CertificateStatus.COMPLETED to StatusResources(R.string.agreement_valid_until, R.color.sw_blue_100),
    CertificateStatus.EXPIRED to StatusResources(R.string.agreement_expired, R.color.label_text_red),
    CertificateStatus.NEARING_EXPIRY to StatusResources(R.string.agreement_nearing_expiry, R.color.label_text_red),
)

private const val MONTH_DAY_YEAR_FORMAT = "MM/dd/yyyy"

private const val EMPTY = ""
